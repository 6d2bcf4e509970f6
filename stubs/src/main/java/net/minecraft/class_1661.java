package net.minecraft;

import java.util.Arrays;

/** Stand-in for the game's PlayerInventory: 36 slots, the hotbar first, empty at the start. */
public class class_1661 {
	private final class_1799[] stacks = new class_1799[36];

	public class_1661() {
		Arrays.fill(stacks, new class_1799(null, 0));
	}

	public int method_5439() {
		return stacks.length;
	}

	public class_1799 method_5438(int slot) {
		return stacks[slot];
	}

	/** Host only: puts a stack into a slot. */
	public void set(int slot, class_1799 stack) {
		stacks[slot] = stack;
	}
}
