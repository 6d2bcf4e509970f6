package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Predicate;

/** Stand-in for the game's TextFieldWidget: it shows its text, and a click gives it the focus. */
public class class_342 extends class_339 {
	public boolean focused;
	private String text = "";
	private int maxLength = 32;
	private Predicate<String> predicate = text -> true;
	private Consumer<String> changedListener;

	public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
		super(x, y, width, height, message);
	}

	public void method_1880(int maxLength) {
		this.maxLength = maxLength;
	}

	/**
	 * Unlike the game's setText, no cursor or selection moves here; the predicate, length cut and
	 * listener work alike.
	 */
	public void method_1852(String text) {
		if (predicate.test(text)) {
			this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
			if (changedListener != null) {
				changedListener.accept(this.text);
			}
		}
	}

	public void method_1890(Predicate<String> predicate) {
		this.predicate = predicate;
	}

	public void method_1863(Consumer<String> changedListener) {
		this.changedListener = changedListener;
	}

	@Override
	public void click(double mouseX) {
		focused = true;
	}

	@Override
	public String shown() {
		return text;
	}
}
