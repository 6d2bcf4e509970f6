/*
 * Lets the player place the head counter on screen, either by left-clicking where its centre
 * should go or by nudging it with the arrow keys. Both paths turn a pixel position into fractions
 * through PlayerHeadCounterHud and store them in McroyaleEssentialsConfig, which the HUD preview
 * reads back on every frame, so the result shows at once. Two buttons in the top-right corner
 * return to the parent screen or reset the position, and clicks in that corner are left to the
 * buttons. The backdrop is dimmed with a translucent black fill so the preview stands out.
 */
package garbenex.net.mcroyale_essentials.client.gui;

import garbenex.net.mcroyale_essentials.client.config.McroyaleEssentialsConfig;
import garbenex.net.mcroyale_essentials.client.render.PlayerHeadCounterHud;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class PlayerHeadCounterPositionScreen extends class_437 {
	private final class_437 parent;

	public PlayerHeadCounterPositionScreen(class_437 parent) {
		super(class_2561.method_43471("mcroyale_essentials.config.head_counter_position_title"));
		this.parent = parent;
	}

	@Override
	protected void method_25426() {
		// The buttons are 136 wide, so this leaves a 10 pixel margin from the right edge.
		int buttonX = field_22789 - 146;

		method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), button -> method_25419())
				.method_46434(buttonX, 8, 136, 20)
				.method_46431());
		method_37063(class_4185.method_46430(
				class_2561.method_43471("mcroyale_essentials.config.default"),
				button -> McroyaleEssentialsConfig.get().resetPlayerHeadCounterPosition()
		).method_46434(buttonX, 36, 136, 20).method_46431());
	}

	@Override
	public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
		method_57734(context);
		context.method_25294(0, 0, field_22789, field_22790, 0x66000000);
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		super.method_25394(context, mouseX, mouseY, delta);
		PlayerHeadCounterHud.renderPreview(context);

		int lineY = field_22790 / 2 - 12;
		context.method_27534(field_22793, class_2561.method_43471("mcroyale_essentials.config.head_counter_position_click"), field_22789 / 2, lineY, 0xFFFF55);
		context.method_27534(field_22793, class_2561.method_43471("mcroyale_essentials.config.head_counter_position_arrows"), field_22789 / 2, lineY + 20, 0xFFFFFF);
	}

	@Override
	public boolean method_25402(class_11909 click, boolean doubled) {
		// Subtracting half the element size centres the counter on the cursor: a click at (100,
		// 50) puts the top-left corner at (90, 40).
		if (click.method_74245() == GLFW.GLFW_MOUSE_BUTTON_LEFT && !isOverButtonArea(click.comp_4798(), click.comp_4799())) {
			setPosition(
					click.comp_4798() - PlayerHeadCounterHud.getElementWidth() / 2.0,
					click.comp_4799() - PlayerHeadCounterHud.getElementHeight() / 2.0
			);
			return true;
		}

		return super.method_25402(click, doubled);
	}

	@Override
	public boolean method_25404(class_11908 keyInput) {
		// The new position starts from the stored one, converted to pixels for the current screen
		// size, so repeated presses add up. Moving past an edge is clamped by setPosition: on a
		// 320 wide screen the range is 300, so 300 plus 1 is stored as 1.0.
		int key = keyInput.comp_4795();
		// Holding shift moves the counter in larger steps
		int step = (keyInput.comp_4797() & GLFW.GLFW_MOD_SHIFT) != 0 ? 10 : 1;

		// Any key but the arrows keeps the normal screen handling.
		if (key != GLFW.GLFW_KEY_LEFT && key != GLFW.GLFW_KEY_RIGHT && key != GLFW.GLFW_KEY_UP && key != GLFW.GLFW_KEY_DOWN) {
			return super.method_25404(keyInput);
		}

		McroyaleEssentialsConfig config = McroyaleEssentialsConfig.get();
		int x = PlayerHeadCounterHud.getX(field_22789, config);
		int y = PlayerHeadCounterHud.getY(field_22790, config);

		if (key == GLFW.GLFW_KEY_LEFT) {
			x -= step;
		} else if (key == GLFW.GLFW_KEY_RIGHT) {
			x += step;
		} else if (key == GLFW.GLFW_KEY_UP) {
			y -= step;
		} else {
			y += step;
		}

		setPosition(x, y);
		return true;
	}

	@Override
	public void method_25419() {
		// If field_22787 is null, closing does nothing.
		if (field_22787 != null) {
			field_22787.method_1507(parent);
		}
	}

	/**
	 * The position is stored as fractions of the free space (screen size minus element size) and
	 * not as pixels, so the counter keeps its relative place when the window is resized.
	 */
	private void setPosition(double x, double y) {
		McroyaleEssentialsConfig.get().setPlayerHeadCounterPosition(
				PlayerHeadCounterHud.toNormalizedX(x, field_22789),
				PlayerHeadCounterHud.toNormalizedY(y, field_22790)
		);
	}

	/**
	 * This covers both buttons (y 8 to 28 and 36 to 56) with an 8 pixel margin on the left and
	 * below, so clicks near them do not move the counter.
	 */
	private boolean isOverButtonArea(double mouseX, double mouseY) {
		return mouseX >= field_22789 - 154 && mouseY <= 64;
	}
}
