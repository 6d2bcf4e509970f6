/*
 * Reads and writes a boolean flag that ItemEntityRenderStateMixin adds to class_10039.
 */
package garbenex.net.mcroyale_essentials.client.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public interface TotemScaleState {
	boolean mcroyale_essentials$shouldScale();

	void mcroyale_essentials$setShouldScale(boolean shouldScale);
}
