/*
 * Client-only Fabric entry point; its initializer is empty, so nothing is registered when the
 * client starts.
 */
package garbenex.net.mcroyale_essentials.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class Mcroyale_essentialsClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
	}
}
