package net.minecraft;

/** Stand-in for the game's Item: an id that draws and stacks print. */
public class class_1792 implements class_1935 {
	private final String id;

	public class_1792(String id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return id;
	}
}
