package com.terraformersmc.modmenu.api;

/** Stand-in for Mod Menu's "modmenu" entrypoint type. A mod with no settings screen gives none. */
public interface ModMenuApi {
	default ConfigScreenFactory<?> getModConfigScreenFactory() {
		return parent -> null;
	}
}
