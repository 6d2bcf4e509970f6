package net.minecraft;

/** Stand-in for the game's ClientPlayerEntity: a player with an inventory. */
public class class_746 extends class_1309 {
	private final class_1661 inventory = new class_1661();

	public class_1661 method_31548() {
		return inventory;
	}
}
