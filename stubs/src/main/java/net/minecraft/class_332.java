package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's DrawContext: it records each draw in order, for a host or a test to read. */
public class class_332 {
	public final List<String> draws = new ArrayList<>();
	private final int width;
	private final int height;

	/** Host only: a context for a scaled window of this size. */
	public class_332(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int method_51421() {
		return width;
	}

	public int method_51443() {
		return height;
	}

	public void method_51445(class_1799 stack, int x, int y) {
		method_51425(class_310.method_1551().field_1724, null, stack, x, y, 0);
	}

	/**
	 * Ignores entity, world and seed and only records a stack with a count above zero, where the
	 * game renders the item model.
	 */
	private void method_51425(class_1309 entity, class_1937 world, class_1799 stack, int x, int y, int seed) {
		if (stack.method_7947() > 0) {
			draws.add("item " + stack + " " + x + " " + y);
		}
	}

	public void method_51432(class_327 textRenderer, class_1799 stack, int x, int y, String text) {
		draws.add("overlay " + text + " " + x + " " + y);
	}

	public void method_25294(int x1, int y1, int x2, int y2, int color) {
		draws.add(String.format("fill %d %d %d %d %08X", x1, y1, x2, y2, color));
	}

	public void method_25296(int x1, int y1, int x2, int y2, int colorTop, int colorBottom) {
		draws.add(String.format("gradient %d %d %d %d %08X %08X", x1, y1, x2, y2, colorTop, colorBottom));
	}

	public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
		method_25300(textRenderer, text.toString(), centerX, y, color);
	}

	public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
		draws.add("text " + centerX + " " + y + " " + text);
	}
}
