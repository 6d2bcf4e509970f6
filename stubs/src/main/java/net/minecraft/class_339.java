package net.minecraft;

/** Stand-in for the game's ClickableWidget: a box with a message that a screen draws and clicks. */
public abstract class class_339 implements class_364 {
	public final int x, y, width, height;
	public class_2561 message;

	public class_339(int x, int y, int width, int height, class_2561 message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}

	public void method_25355(class_2561 message) {
		this.message = message;
	}

	/** Host only: a left click at mouseX, inside the widget. */
	public abstract void click(double mouseX);

	/** Host only: what the widget shows. */
	public String shown() {
		return message.toString();
	}

	boolean isMouseOver(double mouseX, double mouseY) {
		return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
	}
}
