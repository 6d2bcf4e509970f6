/*
 * Common Fabric entry point whose initializer does no work.
 */
package garbenex.net.mcroyale_essentials;

import net.fabricmc.api.ModInitializer;

public class Mcroyale_essentials implements ModInitializer {

	@Override
	public void onInitialize() {

	}


}
