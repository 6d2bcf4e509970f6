/*
 * Draws the head item with its number beside it at a position kept in McroyaleEssentialsConfig as
 * two fractions from 0 to 1. getX and getY map those fractions onto the screen minus the 20 pixel
 * element, and toNormalizedX and toNormalizedY turn pixels back into fractions, clamped to that
 * range. The in-game path draws only when the config allows it and at least one head is held. The
 * preview path always draws, with a count of at least 1.
 */
package garbenex.net.mcroyale_essentials.client.render;

import garbenex.net.mcroyale_essentials.client.config.McroyaleEssentialsConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public final class PlayerHeadCounterHud {
	private static final class_1799 PLAYER_HEAD_STACK = new class_1799(class_1802.field_8575);
	private static final int ELEMENT_WIDTH = 20;
	private static final int ELEMENT_HEIGHT = 20;

	private PlayerHeadCounterHud() {
	}

	public static void render(class_332 context) {
		McroyaleEssentialsConfig config = McroyaleEssentialsConfig.get();

		if (!config.shouldRenderPlayerHeadCounter()) {
			return;
		}

		// field_1724 can be null, and countPlayerHeads then returns 0, so nothing is drawn.
		int headCount = countPlayerHeads(class_310.method_1551().field_1724);
		if (headCount <= 0) {
			return;
		}

		renderCounter(context, headCount, false);
	}

	public static void renderPreview(class_332 context) {
		// The count is raised to 1 so the preview stays visible while positioning even with no
		// heads held.
		renderCounter(context, Math.max(1, countPlayerHeads(class_310.method_1551().field_1724)), true);
	}

	public static int getElementWidth() {
		return ELEMENT_WIDTH;
	}

	public static int getElementHeight() {
		return ELEMENT_HEIGHT;
	}

	private static void renderCounter(class_332 context, int headCount, boolean preview) {
		McroyaleEssentialsConfig config = McroyaleEssentialsConfig.get();
		int x = getX(context.method_51421(), config);
		int y = getY(context.method_51443(), config);

		// The number is drawn at the same corner as the item, so both move together.
		context.method_51445(PLAYER_HEAD_STACK, x, y);
		context.method_51432(class_310.method_1551().field_1772, PLAYER_HEAD_STACK, x, y, String.valueOf(headCount));
	}

	public static int getX(int screenWidth, McroyaleEssentialsConfig config) {
		// A fraction of 0.5 on a 320 wide screen gives 0.5 * 300 = 150. The max keeps screens
		// narrower than the element from giving a negative range.
		return Math.round(config.playerHeadCounterX * Math.max(0, screenWidth - ELEMENT_WIDTH));
	}

	public static int getY(int screenHeight, McroyaleEssentialsConfig config) {
		return Math.round(config.playerHeadCounterY * Math.max(0, screenHeight - ELEMENT_HEIGHT));
	}

	public static float toNormalizedX(double x, int screenWidth) {
		return normalize(x, screenWidth - ELEMENT_WIDTH);
	}

	public static float toNormalizedY(double y, int screenHeight) {
		return normalize(y, screenHeight - ELEMENT_HEIGHT);
	}

	/**
	 * The value is clamped into 0 to range before dividing: with range 300, 310 gives 1.0 and -5
	 * gives 0. A zero or negative range returns 0 and so avoids dividing by zero.
	 */
	private static float normalize(double value, int range) {
		if (range <= 0) {
			return 0;
		}

		return (float) (Math.max(0, Math.min(value, range)) / range);
	}

	public static int countPlayerHeads(class_746 player) {
		if (player == null) {
			return 0;
		}

		int count = 0;

		// Every slot is checked, and every stack made of the item behind PLAYER_HEAD_STACK adds
		// its method_7947 value, so heads split over several stacks are summed.
		for (int slot = 0; slot < player.method_31548().method_5439(); slot++) {
			class_1799 stack = player.method_31548().method_5438(slot);
			if (stack.method_31574(class_1802.field_8575)) {
				count += stack.method_7947();
			}
		}

		return count;
	}
}
