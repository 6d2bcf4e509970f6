/*
 * Runs at the head of class_332.method_51425, before the item itself is drawn, so the filled
 * squares land behind it. Only the item used as the player head is affected, and only while the
 * config turns backgrounds on. Two frames in the glow colour, one 20 by 20 and one 18 by 18,
 * surround a 16 by 16 square in the background colour at the item's corner.
 */
package garbenex.net.mcroyale_essentials.mixin.client;

import garbenex.net.mcroyale_essentials.client.config.McroyaleEssentialsConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_332.class)
public class DrawContextMixin {
	@Inject(method = "method_51425(Lnet/minecraft/class_1309;Lnet/minecraft/class_1937;Lnet/minecraft/class_1799;III)V", at = @At("HEAD"))
	private void mcroyale_essentials$drawPlayerHeadBackground(class_1309 entity, class_1937 world, class_1799 stack, int x, int y, int seed, CallbackInfo ci) {
		McroyaleEssentialsConfig config = McroyaleEssentialsConfig.get();

		if (!config.shouldRenderPlayerHeadBackground() || !stack.method_31574(class_1802.field_8575)) {
			return;
		}

		class_332 context = (class_332) (Object) this;
		// The second glow fill overlaps the first, so with a translucent colour the inner 1 pixel
		// ring is painted twice and comes out denser than the outer ring, which gives a fading
		// edge.
		context.method_25294(x - 2, y - 2, x + 18, y + 18, config.getPlayerHeadGlowColor());
		context.method_25294(x - 1, y - 1, x + 17, y + 17, config.getPlayerHeadGlowColor());
		context.method_25294(x, y, x + 16, y + 16, config.getPlayerHeadBackgroundColor());
	}
}
