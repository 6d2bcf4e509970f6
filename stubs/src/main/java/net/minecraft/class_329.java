package net.minecraft;

/** Stand-in for the game's InGameHud: it draws the hotbar, the player's slots 0 to 8. */
public class class_329 {
	public void method_1753(class_332 context, class_9779 tickCounter) {
		class_746 player = class_310.method_1551().field_1724;
		for (int i = 0; player != null && i < 9; i++) {
			context.method_51445(player.method_31548().method_5438(i), context.method_51421() / 2 - 90 + i * 20 + 2, context.method_51443() - 19);
		}
	}
}
