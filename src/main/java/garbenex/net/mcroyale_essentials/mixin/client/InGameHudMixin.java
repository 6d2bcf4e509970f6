/*
 * Injects at the tail of class_329.method_1753, so the counter is drawn after that method's own
 * drawing and appears over it. The call is unconditional here, and every check on config and head
 * count is made inside PlayerHeadCounterHud.render.
 */
package garbenex.net.mcroyale_essentials.mixin.client;

import garbenex.net.mcroyale_essentials.client.render.PlayerHeadCounterHud;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public class InGameHudMixin {
	@Inject(method = "method_1753(Lnet/minecraft/class_332;Lnet/minecraft/class_9779;)V", at = @At("TAIL"))
	private void mcroyale_essentials$renderPlayerHeadCounter(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
		PlayerHeadCounterHud.render(context);
	}
}
