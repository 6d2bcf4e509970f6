/*
 * Enlarges dropped totems through two injections into the item-entity renderer that share a flag
 * on its render state. Filling the state from an entity stores, at the tail, whether the settings
 * allow scaling and the stack is the totem item. Drawing that state then reads the flag at the
 * head and scales the matrix stack first. Both casts need the state's class to implement
 * TotemScaleState.
 */
package garbenex.net.mcroyale_essentials.mixin.client;

import garbenex.net.mcroyale_essentials.client.config.McroyaleEssentialsConfig;
import garbenex.net.mcroyale_essentials.client.render.TotemScaleState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10039;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_1542;
import net.minecraft.class_1802;
import net.minecraft.class_4587;
import net.minecraft.class_916;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_916.class)
public class ItemEntityRendererMixin {
	/**
	 * At TAIL the state holds the entity's stack, and the flag tells render whether to scale it.
	 */
	@Inject(method = "method_62470(Lnet/minecraft/class_1542;Lnet/minecraft/class_10039;F)V", at = @At("TAIL"))
	private void mcroyale_essentials$markDroppedTotem(class_1542 entity, class_10039 state, float tickProgress, CallbackInfo ci) {
		((TotemScaleState) state).mcroyale_essentials$setShouldScale(
				McroyaleEssentialsConfig.get().shouldScaleDroppedTotems() && entity.method_6983().method_31574(class_1802.field_8288));
	}

	/**
	 * At HEAD the scale applies to everything the renderer then draws for this item.
	 */
	@Inject(method = "method_3996(Lnet/minecraft/class_10039;Lnet/minecraft/class_4587;Lnet/minecraft/class_11659;Lnet/minecraft/class_12075;)V", at = @At("HEAD"))
	private void mcroyale_essentials$scaleDroppedTotem(class_10039 state, class_4587 matrices, class_11659 queue, class_12075 cameraState, CallbackInfo ci) {
		if (((TotemScaleState) state).mcroyale_essentials$shouldScale()) {
			float scale = McroyaleEssentialsConfig.get().droppedTotemScale;
			// The scale multiplies the transform already in force, so 1.75 draws the item 1.75
			// times larger on every axis.
			matrices.method_22905(scale, scale, scale);
		}
	}
}
