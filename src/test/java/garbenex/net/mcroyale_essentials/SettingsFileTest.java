/*
 * Checks how the settings file is read and written. A first get() with no file writes the
 * defaults. A hand-edited file has its values clamped, its colour normalised and the result
 * written back. A short colour, an empty file or broken JSON fall back to the defaults.
 */
package garbenex.net.mcroyale_essentials;

import static garbenex.net.mcroyale_essentials.TestGame.SETTINGS;
import static garbenex.net.mcroyale_essentials.TestGame.saved;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import garbenex.net.mcroyale_essentials.client.config.McroyaleEssentialsConfig;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SettingsFileTest {
	@BeforeEach
	void reset() throws Exception {
		TestGame.reset();
	}

	@Test
	void firstReadWritesTheDefaults() throws Exception {
		McroyaleEssentialsConfig.get();
		assertEquals(JsonParser.parseString(new Gson().toJson(new McroyaleEssentialsConfig())), saved());
	}

	@Test
	void handEditedFileIsClampedNormalisedAndRewritten() throws Exception {
		Files.createDirectories(SETTINGS.getParent());
		Files.writeString(SETTINGS, "{\"droppedTotemScale\": 9, \"playerHeadBackgroundAlpha\": -4,"
				+ " \"playerHeadBackgroundColor\": \"ff8800\", \"playerHeadCounterX\": 1.5, \"enabled\": false}");
		McroyaleEssentialsConfig config = McroyaleEssentialsConfig.get();
		// 9 clamps to the 4.0 ceiling, −4 to 0 and 1.5 to 1.0, while enabled false is kept as
		// written.
		assertEquals(4.0f, config.droppedTotemScale);
		assertEquals(0, config.playerHeadBackgroundAlpha);
		assertEquals("#FF8800", config.playerHeadBackgroundColor);
		assertEquals(1.0f, config.playerHeadCounterX);
		assertEquals(false, config.enabled);
		// Loading also rewrites the file with the corrected values.
		assertEquals(4.0f, saved().get("droppedTotemScale").getAsFloat());
		assertEquals("#FF8800", saved().get("playerHeadBackgroundColor").getAsString());
	}

	@Test
	void shortColourEmptyAndBrokenFileGiveTheDefaults() throws Exception {
		Files.createDirectories(SETTINGS.getParent());
		Files.writeString(SETTINGS, "{\"playerHeadBackgroundColor\": \"fff\"}");
		McroyaleEssentialsConfig.load();
		// A three-digit shorthand colour is not expanded: it is rejected and the default kept.
		assertEquals("#00FF00", McroyaleEssentialsConfig.get().playerHeadBackgroundColor);

		Files.writeString(SETTINGS, "");
		McroyaleEssentialsConfig.load();
		assertEquals(JsonParser.parseString(new Gson().toJson(new McroyaleEssentialsConfig())), saved());

		Files.writeString(SETTINGS, "{\"enabled\": false,,");
		McroyaleEssentialsConfig.load();
		// A file that does not parse gives every default, so enabled is true despite the file.
		assertEquals(true, McroyaleEssentialsConfig.get().enabled);
	}
}
