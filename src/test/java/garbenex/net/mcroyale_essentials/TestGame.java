package garbenex.net.mcroyale_essentials;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import garbenex.net.mcroyale_essentials.client.config.McroyaleEssentialsConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_11909;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_746;

import standin.game.Main;

/** The tests' game: a 640x360 window, a player with an empty inventory and settings that are not yet loaded. */
final class TestGame {
	static final Path SETTINGS = FabricLoader.getInstance().getConfigDir().resolve("mcroyale_essentials.json");
	static final class_437 PARENT = new class_437(class_2561.method_43470("Mod Menu")) { };

	private TestGame() {
	}

	/** A new game whose first settings read finds no file. */
	static class_310 reset() throws Exception {
		Files.deleteIfExists(SETTINGS);
		var instance = McroyaleEssentialsConfig.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		class_310 client = class_310.method_1551();
		client.field_1724 = new class_746();
		client.method_1507(null);
		return client;
	}

	static JsonObject saved() throws IOException {
		return JsonParser.parseString(Files.readString(SETTINGS)).getAsJsonObject();
	}

	/** The current screen's widget that shows this text. */
	static Optional<class_339> widget(String shown) {
		return class_310.method_1551().field_1755.children.stream().filter(child -> child.shown().equals(shown)).findFirst();
	}

	/** The scale that a dropped stack is drawn at. */
	static String droppedScale(class_1799 stack) {
		class_4587 matrices = new class_4587();
		Main.dropItem(stack, matrices);
		return matrices.drawn.get(0);
	}

	/** A left click on the middle of the current screen's widget that shows this text. */
	static void click(String shown) {
		class_339 widget = widget(shown).orElseThrow();
		class_310.method_1551().field_1755.method_25402(new class_11909(widget.x + widget.width / 2.0, widget.y + widget.height / 2.0, 0), false);
	}
}
