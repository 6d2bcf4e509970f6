/*
 * Adds a per-object boolean to class_10039 and exposes it through TotemScaleState. The @Unique
 * field keeps its name from clashing with other mixins, and reads give false until the setter is
 * called, since Java boolean fields start false.
 */
package garbenex.net.mcroyale_essentials.mixin.client;

import garbenex.net.mcroyale_essentials.client.render.TotemScaleState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10039;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Environment(EnvType.CLIENT)
@Mixin(class_10039.class)
public class ItemEntityRenderStateMixin implements TotemScaleState {
	@Unique
	private boolean mcroyale_essentials$shouldScale;

	@Override
	public boolean mcroyale_essentials$shouldScale() {
		return mcroyale_essentials$shouldScale;
	}

	@Override
	public void mcroyale_essentials$setShouldScale(boolean shouldScale) {
		mcroyale_essentials$shouldScale = shouldScale;
	}
}
