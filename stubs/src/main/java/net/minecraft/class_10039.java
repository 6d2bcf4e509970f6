package net.minecraft;

/** Stand-in for the game's ItemEntityRenderState: the stack that the renderer draws. */
public class class_10039 {
	public class_1799 stack;
}
