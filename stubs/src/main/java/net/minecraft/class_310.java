package net.minecraft;

/** Stand-in for the game's MinecraftClient: one instance with a player, a text renderer, a scaled window and a screen. */
public class class_310 {
	private static final class_310 INSTANCE = new class_310();
	public class_746 field_1724;
	public final class_327 field_1772 = new class_327();
	public class_437 field_1755;
	/** Host only: the scaled window size. */
	public int width = 640, height = 360;

	public static class_310 method_1551() {
		return INSTANCE;
	}

	public void method_1507(class_437 screen) {
		field_1755 = screen;
		if (screen != null) {
			screen.field_22787 = this;
			screen.field_22793 = field_1772;
			screen.field_22789 = width;
			screen.field_22790 = height;
			screen.method_41843();
		}
	}
}
