package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's MatrixStack: it keeps the scale in force and records what is drawn with it. */
public class class_4587 {
	public final List<String> drawn = new ArrayList<>();
	private float x = 1, y = 1, z = 1;

	public void method_22905(float x, float y, float z) {
		this.x *= x;
		this.y *= y;
		this.z *= z;
	}

	/** Host only: draws a stack at the scale in force. */
	public void draw(class_1799 stack) {
		drawn.add(String.format("%s %.2f %.2f %.2f", stack, x, y, z));
	}
}
