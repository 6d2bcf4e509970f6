package net.minecraft;

/** Stand-in for the game's ItemStack. A stack with no item is the empty stack. */
public class class_1799 {
	private final class_1792 item;
	private final int count;

	public class_1799(class_1935 item) {
		this(item, 1);
	}

	public class_1799(class_1935 item, int count) {
		this.item = (class_1792) item;
		this.count = item == null ? 0 : count;
	}

	public boolean method_31574(class_1792 item) {
		return this.item == item;
	}

	public int method_7947() {
		return count;
	}

	@Override
	public String toString() {
		return String.valueOf(item);
	}
}
