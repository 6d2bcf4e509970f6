/*
 * Builds the mod's settings screen as a column of 200-pixel-wide controls centered on the screen,
 * each acting on the shared config object. Toggle buttons flip one flag, save at once and relabel
 * themselves. The hex field applies a color only once it is a complete valid value. The alpha
 * slider and the minus and plus scale buttons go through the config's clamping setters. Two
 * buttons open the color picker and the counter position screens with this screen as their parent.
 * Closing returns to the screen passed to the constructor.
 */
package garbenex.net.mcroyale_essentials.client.gui;

import garbenex.net.mcroyale_essentials.client.config.McroyaleEssentialsConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class McroyaleEssentialsConfigScreen extends class_437 {
    /**
     * The screen shown again when this one closes.
     */
    private final class_437 parent;
    private class_342 playerHeadColorField;

    public McroyaleEssentialsConfigScreen(class_437 parent) {
        super(class_2561.method_43471("mcroyale_essentials.config.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Rows start 126 px above the vertical center and step down by 24 or 28 px to y + 240;
        // render repeats this origin.
        int x = this.field_22789 / 2 - 100;
        int y = this.field_22790 / 2 - 126;
        McroyaleEssentialsConfig config = McroyaleEssentialsConfig.get();

        this.method_37063(class_4185.method_46430(toggleText("master", config.enabled), button -> {
            // Each press reads the config again instead of capturing "config", so it acts on
            // whatever instance a later load() put in place.
            McroyaleEssentialsConfig currentConfig = McroyaleEssentialsConfig.get();
            currentConfig.enabled = !currentConfig.enabled;
            McroyaleEssentialsConfig.save();
            // The label is rebuilt from the new value so the button shows the flag's current
            // state.
            button.method_25355(toggleText("master", currentConfig.enabled));
        }).method_46434(x, y, 200, 20).method_46431());

        this.method_37063(class_4185.method_46430(toggleText("player_heads", config.playerHeadBackgroundEnabled), button -> {
            McroyaleEssentialsConfig currentConfig = McroyaleEssentialsConfig.get();
            currentConfig.playerHeadBackgroundEnabled = !currentConfig.playerHeadBackgroundEnabled;
            McroyaleEssentialsConfig.save();
            button.method_25355(toggleText("player_heads", currentConfig.playerHeadBackgroundEnabled));
        }).method_46434(x, y + 24, 200, 20).method_46431());

        this.playerHeadColorField = new class_342(
                this.field_22793,
                x,
                y + 52,
                156,
                20,
                class_2561.method_43471("mcroyale_essentials.config.player_head_color")
        );
        // 7 is the length of "#" plus six hex digits.
        this.playerHeadColorField.method_1880(7);
        this.playerHeadColorField.method_1852(config.playerHeadBackgroundColor);
        // Allows partial input of up to six hex digits, with or without "#", so a value can be
        // typed character by character. For example, "#12" passes here.
        this.playerHeadColorField.method_1890(value -> value.matches("#?[0-9a-fA-F]{0,6}"));
        // Only complete values reach the config, and each one is saved at once. "#12" is ignored,
        // and "12ab34" is stored as "#12AB34".
        this.playerHeadColorField.method_1863(value -> {
            if (McroyaleEssentialsConfig.isValidHexColor(value)) {
                McroyaleEssentialsConfig.get().setPlayerHeadBackgroundColor(value);
            }
        });
        this.method_37063(this.playerHeadColorField);

        // Color swatch button; the swatch itself is drawn over it in render
        this.method_37063(class_4185.method_46430(class_2561.method_43473(), button -> {
            // Guarded because field_22787 may be null; with null, the press does nothing.
            if (this.field_22787 != null) {
                this.field_22787.method_1507(new PlayerHeadColorPickerScreen(this));
            }
        }).method_46434(x + 164, y + 52, 36, 20).method_46431());

        // The slider's initial position is the stored alpha divided by 255.
        this.method_37063(new AlphaSliderWidget(x, y + 80, 200, 20));

        this.method_37063(class_4185.method_46430(toggleText("head_counter", config.playerHeadCounterEnabled), button -> {
            McroyaleEssentialsConfig currentConfig = McroyaleEssentialsConfig.get();
            currentConfig.playerHeadCounterEnabled = !currentConfig.playerHeadCounterEnabled;
            McroyaleEssentialsConfig.save();
            button.method_25355(toggleText("head_counter", currentConfig.playerHeadCounterEnabled));
        }).method_46434(x, y + 108, 200, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43471("mcroyale_essentials.config.head_counter_position"), button -> {
            if (this.field_22787 != null) {
                this.field_22787.method_1507(new PlayerHeadCounterPositionScreen(this));
            }
        }).method_46434(x, y + 132, 200, 20).method_46431());

        this.method_37063(class_4185.method_46430(toggleText("dropped_totems", config.droppedTotemScaleEnabled), button -> {
            McroyaleEssentialsConfig currentConfig = McroyaleEssentialsConfig.get();
            currentConfig.droppedTotemScaleEnabled = !currentConfig.droppedTotemScaleEnabled;
            McroyaleEssentialsConfig.save();
            button.method_25355(toggleText("dropped_totems", currentConfig.droppedTotemScaleEnabled));
        }).method_46434(x, y + 160, 200, 20).method_46431());

        // Each press steps the scale by 0.25. The setter clamps it, so "+" at 4.0 and "-" at 1.0
        // leave it unchanged.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("-"), button -> updateTotemScale(-0.25f))
                .method_46434(x, y + 188, 48, 20).method_46431());
        // The press does nothing; this button only shows the scale. Its label is computed once,
        // when the button is built, so updateTotemScale calls method_41843 after each change.
        this.method_37063(class_4185.method_46430(totemScaleText(), button -> {
        }).method_46434(x + 52, y + 188, 96, 20).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43470("+"), button -> updateTotemScale(0.25f))
                .method_46434(x + 152, y + 188, 48, 20).method_46431());

        // The color field and the alpha slider took their values from the config when they were
        // built. So method_41843 follows the reset.
        this.method_37063(class_4185.method_46430(class_2561.method_43471("mcroyale_essentials.config.reset_head_color"), button -> {
            McroyaleEssentialsConfig.get().resetPlayerHeadBackground();
            method_41843();
        }).method_46434(x, y + 216, 200, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), button -> method_25419())
                .method_46434(x, y + 240, 200, 20).method_46431());
    }

    /**
     * Adds delta to the current scale and lets the setter clamp and save it. For example, 1.75 -
     * 0.25 gives 1.5, while 1.0 - 0.25 stays 1.0.
     */
    private void updateTotemScale(float delta) {
        McroyaleEssentialsConfig config = McroyaleEssentialsConfig.get();
        config.setDroppedTotemScale(config.droppedTotemScale + delta);
        this.method_41843();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // Must match the origin in method_25426 so the swatch lands on the swatch button at x +
        // 164, y + 52.
        int x = this.field_22789 / 2 - 100;
        int y = this.field_22790 / 2 - 126;
        McroyaleEssentialsConfig config = McroyaleEssentialsConfig.get();
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, y - 32, 0xFFFFFF);
        // A 36x20 black frame with a 28x12 inset in the current ARGB color. A low alpha therefore
        // shows as a darker swatch over the black.
        context.method_25294(x + 164, y + 52, x + 200, y + 72, 0xFF000000);
        context.method_25294(x + 168, y + 56, x + 196, y + 68, config.getPlayerHeadBackgroundColor());
    }

    @Override
    public void method_25419() {
        // Without field_22787, nothing happens and the parent is not shown.
        if (this.field_22787 != null) {
            this.field_22787.method_1507(this.parent);
        }
    }

    /**
     * Builds the key's translation, then ": ", then the on or off translation. For example, key
     * "master" reads "mcroyale_essentials.config.master".
     */
    private static class_2561 toggleText(String key, boolean enabled) {
        return class_2561.method_43471("mcroyale_essentials.config." + key)
                .method_10852(class_2561.method_43470(": "))
                .method_10852(class_2561.method_43471(enabled ? "options.on" : "options.off"));
    }

    private static class_2561 totemScaleText() {
        // Two decimals plus "x", so 1.75 shows as "1.75x".
        return class_2561.method_43469("mcroyale_essentials.config.totem_scale", String.format("%.2fx", McroyaleEssentialsConfig.get().droppedTotemScale));
    }

    private static class_2561 alphaText() {
        int alpha = McroyaleEssentialsConfig.get().playerHeadBackgroundAlpha;
        // Shows the alpha as a rounded percentage: 144 gives 56, and 255 gives 100.
        return class_2561.method_43469("mcroyale_essentials.config.player_head_alpha", Math.round((alpha / 255.0f) * 100));
    }

    @Environment(EnvType.CLIENT)
    private static class AlphaSliderWidget extends class_357 {
        AlphaSliderWidget(int x, int y, int width, int height) {
            super(x, y, width, height, alphaText(), McroyaleEssentialsConfig.get().playerHeadBackgroundAlpha / 255.0);
        }

        @Override
        protected void method_25346() {
            // The label is read back from the config, so it shows the clamped, stored alpha.
            this.method_25355(alphaText());
        }

        @Override
        protected void method_25344() {
            // Maps the position back to 0 to 255 and saves on each call. For example, 0.5 gives
            // 127.5, which rounds to 128.
            McroyaleEssentialsConfig.get().setPlayerHeadBackgroundAlpha((int) Math.round(this.field_22753 * 255.0));
            // Runs after the store so the label shows the new percentage.
            this.method_25346();
        }
    }
}
