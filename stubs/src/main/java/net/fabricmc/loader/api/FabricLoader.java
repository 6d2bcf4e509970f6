package net.fabricmc.loader.api;

import java.nio.file.Path;

/** Stand-in for the Fabric loader's FabricLoader. The game directory is the one the game runs in. */
public interface FabricLoader {
	static FabricLoader getInstance() {
		return () -> Path.of("config").toAbsolutePath();
	}

	Path getConfigDir();
}
