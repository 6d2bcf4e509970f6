/*
 * Keeps the client's feature settings in one lazily created shared instance, stored as
 * pretty-printed JSON through Gson in the loader's config directory. The first get() runs load(),
 * which reads the file and falls back to defaults when the file is missing, unreadable, malformed
 * or empty. It then clamps or normalizes each bounded field and writes the result back. Setters
 * correct their input the same way, and most of them save at once. The should... checks combine
 * the master switch with one feature flag, and the color getters pack the hex string and the alpha
 * into ARGB ints.
 */
package garbenex.net.mcroyale_essentials.client.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public class McroyaleEssentialsConfig {
    public static final String DEFAULT_PLAYER_HEAD_BACKGROUND_COLOR = "#00FF00";
    /**
     * 144 of 255 gives roughly 56% opacity.
     */
    public static final int DEFAULT_PLAYER_HEAD_BACKGROUND_ALPHA = 144;
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once, when the class loads.
     */
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("mcroyale_essentials.json");

    /**
     * Master switch; when false, every should... check returns false whatever the per-feature
     * flags say.
     */
    public boolean enabled = true;

    public boolean playerHeadBackgroundEnabled = true;
    public String playerHeadBackgroundColor = DEFAULT_PLAYER_HEAD_BACKGROUND_COLOR;
    public int playerHeadBackgroundAlpha = DEFAULT_PLAYER_HEAD_BACKGROUND_ALPHA;

    public boolean droppedTotemScaleEnabled = true;
    /**
     * Kept between 1.0 and 4.0 by clampScale.
     */
    public float droppedTotemScale = 1.75f;

    public boolean playerHeadCounterEnabled = true;
    /**
     * Fractions kept between 0 and 1 by clampPosition; the defaults match
     * resetPlayerHeadCounterPosition.
     */
    public float playerHeadCounterX = 0.5f;
    public float playerHeadCounterY = 0.75f;

    /**
     * Null until the first get() or load(); each load() replaces it with a new object.
     */
    private static McroyaleEssentialsConfig instance;

    /**
     * Loads on first use; later calls return the same object until load() runs again.
     */
    public static McroyaleEssentialsConfig get() {
        if (instance == null) {
            load();
        }
        return instance;
    }

    public static void load() {
        if (Files.exists(CONFIG_PATH)) {
            try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
                // Gson builds the object through the implicit no-arg constructor, so fields absent
                // from the JSON keep their initializer defaults.
                instance = GSON.fromJson(reader, McroyaleEssentialsConfig.class);
            } catch (IOException | JsonParseException ignored) {
                // A bad file falls back to defaults, and the save() below then overwrites it.
                instance = new McroyaleEssentialsConfig();
            }
        } else {
            instance = new McroyaleEssentialsConfig();
        }

        // An empty file deserializes to null
        if (instance == null) {
            instance = new McroyaleEssentialsConfig();
        }

        // Hand-edited values may be out of range. For example, a scale of 10 becomes 4.0 and a
        // color of "ff0000" becomes "#FF0000".
        instance.droppedTotemScale = clampScale(instance.droppedTotemScale);
        instance.playerHeadBackgroundColor = normalizeHexColor(instance.playerHeadBackgroundColor);
        instance.playerHeadBackgroundAlpha = clampAlpha(instance.playerHeadBackgroundAlpha);
        instance.playerHeadCounterX = clampPosition(instance.playerHeadCounterX);
        instance.playerHeadCounterY = clampPosition(instance.playerHeadCounterY);
        // The instance is already set here, so the get() inside save() returns it and does not
        // call load() again.
        save();
    }

    public static void save() {
        try {
            // The config directory is created if it is absent; write failures are ignored, and the
            // in-memory values stay in effect.
            Files.createDirectories(CONFIG_PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
                GSON.toJson(get(), writer);
            }
        } catch (IOException ignored) {
        }
    }

    public boolean shouldRenderPlayerHeadBackground() {
        return enabled && playerHeadBackgroundEnabled;
    }

    public int getPlayerHeadBackgroundColor() {
        // Alpha goes in the top byte. The defaults 144 (0x90) and #00FF00 give 0x9000FF00.
        return (playerHeadBackgroundAlpha << 24) | getPlayerHeadBackgroundRgb();
    }

    public int getPlayerHeadGlowColor() {
        // A third of the background alpha, capped at 85. For example, 144 gives 48 and 255 gives
        // 85.
        int alpha = Math.max(0, Math.min(playerHeadBackgroundAlpha / 3, 85));
        return (alpha << 24) | getPlayerHeadBackgroundRgb();
    }

    public int getPlayerHeadBackgroundRgb() {
        // Skips the "#" that normalizeHexColor always adds. Six hex digits fit in the low 24 bits.
        return Integer.parseInt(playerHeadBackgroundColor.substring(1), 16);
    }

    public void setPlayerHeadBackgroundColor(String color) {
        playerHeadBackgroundColor = normalizeHexColor(color);
        save();
    }

    /**
     * Same as the saving setter, but the caller decides when to save, so rapid updates can be
     * written out once.
     */
    public void setPlayerHeadBackgroundColorNoSave(String color) {
        playerHeadBackgroundColor = normalizeHexColor(color);
    }

    public void setPlayerHeadBackgroundAlpha(int alpha) {
        playerHeadBackgroundAlpha = clampAlpha(alpha);
        save();
    }

    public void resetPlayerHeadBackground() {
        playerHeadBackgroundColor = DEFAULT_PLAYER_HEAD_BACKGROUND_COLOR;
        playerHeadBackgroundAlpha = DEFAULT_PLAYER_HEAD_BACKGROUND_ALPHA;
        save();
    }

    public boolean shouldScaleDroppedTotems() {
        return enabled && droppedTotemScaleEnabled;
    }

    public void setDroppedTotemScale(float droppedTotemScale) {
        this.droppedTotemScale = clampScale(droppedTotemScale);
        save();
    }

    public boolean shouldRenderPlayerHeadCounter() {
        return enabled && playerHeadCounterEnabled;
    }

    public void setPlayerHeadCounterPosition(float x, float y) {
        playerHeadCounterX = clampPosition(x);
        playerHeadCounterY = clampPosition(y);
        save();
    }

    public void resetPlayerHeadCounterPosition() {
        setPlayerHeadCounterPosition(0.5f, 0.75f);
    }

    private static float clampScale(float scale) {
        return Math.max(1.0f, Math.min(4.0f, scale));
    }

    private static float clampPosition(float position) {
        return Math.max(0.0f, Math.min(1.0f, position));
    }

    public static boolean isValidHexColor(String color) {
        // Exactly six hex digits with an optional leading "#"; String.matches requires the whole
        // string to match.
        return color != null && color.matches("#?[0-9a-fA-F]{6}");
    }

    /**
     * Null or invalid input becomes the default color instead of failing. Valid input gets a "#"
     * and is upper-cased, so "a0b1c2" becomes "#A0B1C2".
     */
    private static String normalizeHexColor(String color) {
        if (!isValidHexColor(color)) {
            return DEFAULT_PLAYER_HEAD_BACKGROUND_COLOR;
        }

        String normalized = color.startsWith("#") ? color : "#" + color;
        return normalized.toUpperCase();
    }

    private static int clampAlpha(int alpha) {
        return Math.max(0, Math.min(255, alpha));
    }
}
