package net.minecraft;

/** Stand-in for the game's Items: the two items the mod knows. */
public class class_1802 {
	public static final class_1792 field_8575 = new class_1792("player_head");
	public static final class_1792 field_8288 = new class_1792("totem_of_undying");
}
