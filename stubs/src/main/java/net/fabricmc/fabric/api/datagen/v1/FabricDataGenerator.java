package net.fabricmc.fabric.api.datagen.v1;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Fabric API's FabricDataGenerator: it keeps the packs that the entrypoints create. */
public class FabricDataGenerator {
	public final List<Pack> packs = new ArrayList<>();

	public Pack createPack() {
		Pack pack = new Pack();
		packs.add(pack);
		return pack;
	}

	/** A pack and the files its providers wrote; nothing here adds a provider. */
	public class Pack {
		public final List<String> written = new ArrayList<>();
	}
}
