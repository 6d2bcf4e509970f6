/*
 * Checks what the mod draws, read from the recorded DrawContext and MatrixStack: the glow and
 * background behind a player head in a slot, the HUD counter of heads, and the size of dropped
 * stacks. Every test starts with no settings file, so the defaults hold until a test changes the
 * loaded config, and drawing reads that config each time.
 */
package garbenex.net.mcroyale_essentials;

import static garbenex.net.mcroyale_essentials.TestGame.droppedScale;
import static standin.game.Main.hudFrame;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import garbenex.net.mcroyale_essentials.client.config.McroyaleEssentialsConfig;

import java.util.List;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_332;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RenderingTest {
	private McroyaleEssentialsConfig config;
	private class_1661 inventory;

	@BeforeEach
	void reset() throws Exception {
		inventory = TestGame.reset().field_1724.method_31548();
		config = McroyaleEssentialsConfig.get();
	}

	private static List<String> drawItem(class_1799 stack) {
		class_332 context = new class_332(640, 360);
		context.method_51445(stack, 100, 50);
		return context.draws;
	}

	@Test
	void playerHeadGetsGlowThenBackgroundBehindIt() {
		// With the default #00FF00 at alpha 144 (0x90), each glow ring gets 144 / 3 = 48 (0x30).
		// The rings reach 2 and 1 pixels beyond the 16 by 16 slot at 100, 50, and the item comes
		// last, on top.
		assertEquals(List.of("fill 98 48 118 68 3000FF00", "fill 99 49 117 67 3000FF00", "fill 100 50 116 66 9000FF00",
				"item player_head 100 50"), drawItem(new class_1799(class_1802.field_8575)));

		// The glow takes a third of the alpha, at most 85.
		config.setPlayerHeadBackgroundColor("#FF8800");
		config.setPlayerHeadBackgroundAlpha(255);
		// 255 / 3 = 85, which is 0x55, while the background keeps the full FF.
		assertEquals(List.of("fill 98 48 118 68 55FF8800", "fill 99 49 117 67 55FF8800", "fill 100 50 116 66 FFFF8800",
				"item player_head 100 50"), drawItem(new class_1799(class_1802.field_8575)));
	}

	@Test
	void noBackgroundForOtherItemsOrWhenTurnedOff() {
		assertEquals(List.of("item totem_of_undying 100 50"), drawItem(new class_1799(class_1802.field_8288)));
		config.playerHeadBackgroundEnabled = false;
		assertEquals(List.of("item player_head 100 50"), drawItem(new class_1799(class_1802.field_8575)));
		config.playerHeadBackgroundEnabled = true;
		config.enabled = false;
		assertEquals(List.of("item player_head 100 50"), drawItem(new class_1799(class_1802.field_8575)));
	}

	@Test
	void hudCountsHeadsInEverySlotAtTheConfiguredPlace() {
		inventory.set(0, new class_1799(class_1802.field_8575, 3));
		inventory.set(20, new class_1799(class_1802.field_8575, 2));
		inventory.set(1, new class_1799(class_1802.field_8288));
		List<String> frame = hudFrame();
		// Slots 0 and 20 give 3 + 2 = 5, so every slot counts, not only the hotbar, and the totem
		// does not. The counter's 20-pixel box sits at fraction × (size − 20): 0.5 × 620 = 310 and
		// 0.75 × 340 = 255.
		assertEquals(List.of("item player_head 310 255", "overlay 5 310 255"), frame.subList(frame.size() - 2, frame.size()));

		config.setPlayerHeadCounterPosition(0.25f, 0.0f);
		frame = hudFrame();
		// 0.25 × 620 = 155 and 0 × 340 = 0.
		assertEquals("overlay 5 155 0", frame.get(frame.size() - 1));
	}

	@Test
	void noCounterWithoutHeadsOrWhenTurnedOff() {
		// An empty inventory draws no counter at all, not even a zero.
		assertFalse(hudFrame().stream().anyMatch(draw -> draw.startsWith("overlay")));
		inventory.set(0, new class_1799(class_1802.field_8575, 3));
		config.playerHeadCounterEnabled = false;
		assertFalse(hudFrame().stream().anyMatch(draw -> draw.startsWith("overlay")));
	}

	@Test
	void droppedTotemScalesWithTheSettings() {
		// The default totem size is 1.75, and other items stay at 1.00.
		assertEquals("totem_of_undying 1.75 1.75 1.75", droppedScale(new class_1799(class_1802.field_8288)));
		assertEquals("player_head 1.00 1.00 1.00", droppedScale(new class_1799(class_1802.field_8575)));
		config.droppedTotemScaleEnabled = false;
		assertEquals("totem_of_undying 1.00 1.00 1.00", droppedScale(new class_1799(class_1802.field_8288)));
		config.droppedTotemScaleEnabled = true;
		config.enabled = false;
		assertEquals("totem_of_undying 1.00 1.00 1.00", droppedScale(new class_1799(class_1802.field_8288)));
	}
}
