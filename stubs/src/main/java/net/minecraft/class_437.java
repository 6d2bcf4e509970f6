package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's Screen: it holds its widgets, draws them into the record and hands them left clicks. */
public abstract class class_437 {
	public final List<class_339> children = new ArrayList<>();
	public int field_22789;
	public int field_22790;
	protected class_327 field_22793;
	protected final class_2561 field_22785;
	protected class_310 field_22787;

	protected class_437(class_2561 title) {
		this.field_22785 = title;
	}

	protected void method_25426() {
	}

	protected <T extends class_364> T method_37063(T child) {
		children.add((class_339) child);
		return child;
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		method_25420(context, mouseX, mouseY, delta);
		for (class_339 child : children) {
			context.draws.add("widget " + child.x + " " + child.y + " " + child.shown());
		}
	}

	public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
		method_57734(context);
	}

	protected void method_57734(class_332 context) {
		context.draws.add("blur");
	}

	public boolean method_25402(class_11909 click, boolean doubled) {
		for (class_339 child : children) {
			if (click.method_74245() == 0 && child.isMouseOver(click.comp_4798(), click.comp_4799())) {
				child.click(click.comp_4798());
				return true;
			}
		}
		return false;
	}

	/**
	 * Drags, releases and keys reach no widget here; the game's Screen forwards them to its
	 * focused child, and Escape closes it.
	 */
	public boolean method_25403(class_11909 click, double offsetX, double offsetY) {
		return false;
	}

	public boolean method_25406(class_11909 click) {
		return false;
	}

	public boolean method_25404(class_11908 input) {
		return false;
	}

	public void method_25419() {
		field_22787.method_1507(null);
	}

	protected void method_41843() {
		children.clear();
		method_25426();
	}
}
