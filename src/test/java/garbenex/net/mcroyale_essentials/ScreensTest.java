/*
 * Drives the settings screens as a player would, after a fresh game opens them through the Mod
 * Menu entrypoint with PARENT as the parent. click presses the middle of the widget that shows a
 * given text, and saved() reads the settings file back. Each test therefore checks both the live
 * config and what was written.
 */
package garbenex.net.mcroyale_essentials;

import static garbenex.net.mcroyale_essentials.TestGame.PARENT;
import static garbenex.net.mcroyale_essentials.TestGame.click;
import static garbenex.net.mcroyale_essentials.TestGame.saved;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import garbenex.net.mcroyale_essentials.client.config.McroyaleEssentialsConfig;
import garbenex.net.mcroyale_essentials.client.gui.McroyaleEssentialsConfigScreen;
import garbenex.net.mcroyale_essentials.client.gui.PlayerHeadColorPickerScreen;
import garbenex.net.mcroyale_essentials.client.gui.PlayerHeadCounterPositionScreen;
import garbenex.net.mcroyale_essentials.client.render.PlayerHeadCounterHud;

import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_342;
import net.minecraft.class_437;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import standin.game.Main;

class ScreensTest {
	private class_310 client;
	private McroyaleEssentialsConfig config;

	@BeforeEach
	void openSettingsThroughModMenu() throws Exception {
		client = TestGame.reset();
		Main.openModConfig(PARENT);
		config = McroyaleEssentialsConfig.get();
	}

	private class_437 screen() {
		return client.field_1755;
	}

	@Test
	void toggleFlipsSavesAndRelabels() throws Exception {
		// One click flips the setting, writes the file and relabels the button, so the second
		// click must look for OFF.
		click("Player Head Counter: ON");
		assertEquals(false, config.playerHeadCounterEnabled);
		assertEquals(false, saved().get("playerHeadCounterEnabled").getAsBoolean());
		click("Player Head Counter: OFF");
		assertEquals(true, config.playerHeadCounterEnabled);
	}

	@Test
	void colourFieldAppliesOnlyAFullHexColour() throws Exception {
		class_342 field = (class_342) screen().children.stream().filter(class_342.class::isInstance).findFirst().orElseThrow();
		// A colour without # is accepted and stored upper-case with the #; an incomplete one such
		// as #12 leaves the setting unchanged.
		field.method_1852("ff8800");
		assertEquals("#FF8800", saved().get("playerHeadBackgroundColor").getAsString());
		field.method_1852("#12");
		assertEquals("#FF8800", config.playerHeadBackgroundColor);
	}

	@Test
	void sliderTotemStepsAndReset() throws Exception {
		// The slider's track runs from x + 4 to x + width - 4: its middle is alpha 0.5, 128 of 255.
		screen().method_25402(new class_11909(320, 144, 0), false);
		assertEquals(128, saved().get("playerHeadBackgroundAlpha").getAsInt());
		assertTrue(TestGame.widget("Background Opacity: 50%").isPresent());

		click("+");
		// One step up from the default 1.75 gives 2.00, so each + adds 0.25.
		assertEquals("totem_of_undying 2.00 2.00 2.00", TestGame.droppedScale(new class_1799(class_1802.field_8288)));
		for (int i = 0; i < 9; i++) {
			click("+");
		}
		// Nine more would reach 4.25, but the size stops at 4.0.
		assertEquals(4.0f, saved().get("droppedTotemScale").getAsFloat());
		for (int i = 0; i < 13; i++) {
			click("-");
		}
		// Thirteen steps down would reach 0.75, yet the label shows 1.00x, the lower bound.
		assertTrue(TestGame.widget("Totem Size: 1.00x").isPresent());

		config.setPlayerHeadBackgroundColor("#123456");
		click("Reset Head Color");
		// Reset restores both the colour and the alpha 144, which the slider click had made 128.
		assertEquals("#00FF00", config.playerHeadBackgroundColor);
		assertEquals(144, saved().get("playerHeadBackgroundAlpha").getAsInt());

		click("Done");
		assertSame(PARENT, screen());
	}

	@Test
	void colourPickerWritesTheFileOnReleaseAndOnClose() throws Exception {
		class_437 settings = screen();
		// The button that opens the picker shows empty text.
		click("");
		assertInstanceOf(PlayerHeadColorPickerScreen.class, screen());

		// On 640x360 the picker spans x 190 to 450 and y 110 to 250, and the hue bar y 266 to 278.
		screen().method_25402(new class_11909(190 + 129.5, 270, 0), false);
		// About halfway along the hue bar is cyan, because the default green has full saturation
		// and brightness.
		assertEquals("#00FFFF", config.playerHeadBackgroundColor);
		screen().method_25403(new class_11909(1000, 270, 0), 0, 0);
		// A drag far past the bar's right end clamps to its end, where the hue wraps round to red.
		assertEquals("#FF0000", config.playerHeadBackgroundColor);
		// Dragging changes only the live config; the file keeps the default until the button is
		// released.
		assertEquals("#00FF00", saved().get("playerHeadBackgroundColor").getAsString());
		screen().method_25406(new class_11909(1000, 270, 0));
		assertEquals("#FF0000", saved().get("playerHeadBackgroundColor").getAsString());

		screen().method_25402(new class_11909(190, 110, 0), false);
		screen().method_25403(new class_11909(190, 500, 0), 0, 0);
		// Pressing the square's top-left and dragging far below it clamps to the bottom edge,
		// which is black whatever the hue.
		assertEquals("#000000", config.playerHeadBackgroundColor);
		click("Done");
		// Done writes the colour and returns to the settings screen the picker was opened from.
		assertEquals("#000000", saved().get("playerHeadBackgroundColor").getAsString());
		assertSame(settings, screen());

		click("");
		click("Back");
		assertSame(settings, screen());
	}

	@Test
	void counterPositionFollowsClicksAndArrowKeys() {
		click("Move Head Counter");
		assertInstanceOf(PlayerHeadCounterPositionScreen.class, screen());

		screen().method_25402(new class_11909(100, 50, 0), false);
		// The click centres the counter's 20-pixel box on the cursor: 100 − 10 = 90 and 50 − 10 =
		// 40.
		assertEquals(90, PlayerHeadCounterHud.getX(640, config));
		assertEquals(40, PlayerHeadCounterHud.getY(360, config));

		screen().method_25404(new class_11908(GLFW.GLFW_KEY_RIGHT, 0, 0));
		screen().method_25404(new class_11908(GLFW.GLFW_KEY_DOWN, 0, GLFW.GLFW_MOD_SHIFT));
		// An arrow moves one pixel and shift with an arrow ten: 90 + 1 and 40 + 10.
		assertEquals(91, PlayerHeadCounterHud.getX(640, config));
		assertEquals(50, PlayerHeadCounterHud.getY(360, config));
		for (int i = 0; i < 10; i++) {
			screen().method_25404(new class_11908(GLFW.GLFW_KEY_LEFT, 0, GLFW.GLFW_MOD_SHIFT));
		}
		// Ten shifted steps left would reach 91 − 100, but the position stops at 0.
		assertEquals(0, PlayerHeadCounterHud.getX(640, config));

		// Beside the buttons, inside their margin
		screen().method_25402(new class_11909(630, 60, 0), false);
		assertEquals(0, PlayerHeadCounterHud.getX(640, config));

		click("Default");
		assertEquals(0.5f, config.playerHeadCounterX);
		assertEquals(0.75f, config.playerHeadCounterY);
	}
}
