package net.fabricmc.api;

/** Stand-in for the Fabric loader's "main" entrypoint type. */
public interface ModInitializer {
	void onInitialize();
}
