package standin.loader;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

/**
 * Stand-in for the Fabric loader: it reads each fabric.mod.json on the class path, adds the mixin configs
 * that they name, loads the game and the mods through a class loader that applies the mixins, and calls the
 * entrypoints. The game directory is the working directory.
 */
public final class Launcher {
	static GameLoader loader;
	private static List<JsonObject> mods;

	private Launcher() {
	}

	/** Arguments: the game's main class, by default the stand-in game's. */
	public static void main(String[] args) throws Throwable {
		ClassLoader game = boot();
		Thread.currentThread().setContextClassLoader(game);
		try {
			if (System.getProperty("fabric-api.datagen") != null) {
				for (FabricDataGenerator.Pack pack : dataGen().packs) {
					System.out.println("Data pack: its providers wrote " + pack.written);
				}
				return;
			}
			start();
			game.loadClass(args.length > 0 ? args[0] : "standin.game.Main").getMethod("main", String[].class).invoke(null, (Object) new String[0]);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}

	/** Sets up Mixin and the game's class loader once, and returns that loader. */
	public static synchronized ClassLoader boot() {
		if (loader == null) {
			MixinBootstrap.init();
			MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
			for (JsonObject mod : mods()) {
				mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
			}
			Service.phase.accept(MixinEnvironment.Phase.DEFAULT);
			loader = new GameLoader(Service.transformerFactory.createTransformer());
		}
		return loader;
	}

	/** The fabric.mod.json of each mod on the class path. */
	public static synchronized List<JsonObject> mods() {
		if (mods == null) {
			mods = readJson("fabric.mod.json");
		}
		return mods;
	}

	/** Each JSON object on the class path under this resource name. */
	public static List<JsonObject> readJson(String name) {
		List<JsonObject> objects = new ArrayList<>();
		try {
			for (URL url : Collections.list(Launcher.class.getClassLoader().getResources(name))) {
				try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					objects.add(JsonParser.parseReader(reader).getAsJsonObject());
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException("Cannot read " + name, e);
		}
		return objects;
	}

	/** Creates the classes that the mods name under this entrypoint key, in the game's class loader. */
	public static List<Object> entrypoints(String key) throws ReflectiveOperationException {
		List<Object> entrypoints = new ArrayList<>();
		for (JsonObject mod : mods()) {
			JsonArray names = mod.getAsJsonObject("entrypoints").getAsJsonArray(key);
			for (int i = 0; names != null && i < names.size(); i++) {
				entrypoints.add(boot().loadClass(names.get(i).getAsString()).getConstructor().newInstance());
			}
		}
		return entrypoints;
	}

	/** Calls the "main" entrypoints, then the "client" ones, as the loader does when the client starts. */
	public static List<Object> start() throws ReflectiveOperationException {
		List<Object> started = entrypoints("main");
		started.forEach(entrypoint -> ((ModInitializer) entrypoint).onInitialize());
		List<Object> clients = entrypoints("client");
		clients.forEach(entrypoint -> ((ClientModInitializer) entrypoint).onInitializeClient());
		started.addAll(clients);
		return started;
	}

	/** Calls the "fabric-datagen" entrypoints with one generator, as a data generation run does. */
	public static FabricDataGenerator dataGen() throws ReflectiveOperationException {
		FabricDataGenerator generator = new FabricDataGenerator();
		for (Object entrypoint : entrypoints("fabric-datagen")) {
			((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(generator);
		}
		return generator;
	}
}
