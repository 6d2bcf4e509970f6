/*
 * Lets the user pick the head background color in HSB form. A saturation-brightness square shows
 * the current hue, and a hue strip sits below it, each with a marker at the selected value. The
 * hue, saturation and brightness fields are seeded from the configured RGB in the constructor.
 * Each click or drag on either area updates them, converts back to RGB and writes the hex string
 * into the config without saving, marking the screen dirty. The file is written only when dragging
 * ends or the screen closes, so a drag does not write on every step.
 */
package garbenex.net.mcroyale_essentials.client.gui;

import garbenex.net.mcroyale_essentials.client.config.McroyaleEssentialsConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class PlayerHeadColorPickerScreen extends class_437 {
    /**
     * Sizes in pixels. The square has one column per saturation step, 260 in all.
     */
    private static final int PICKER_WIDTH = 260;
    private static final int PICKER_HEIGHT = 140;
    private static final int HUE_BAR_HEIGHT = 12;

    private final class_437 parent;
    /**
     * Each of the three values is kept between 0 and 1, by clamp or by the conversion in setColor.
     */
    private float hue;
    private float saturation;
    private float brightness;
    /**
     * Set when a press lands in the matching area. Dragging then keeps updating that area even
     * after the pointer leaves it.
     */
    private boolean draggingPicker;
    private boolean draggingHue;
    /**
     * True while the config holds a picked color that has not yet been written to disk.
     */
    private boolean dirty;

    public PlayerHeadColorPickerScreen(class_437 parent) {
        super(class_2561.method_43471("mcroyale_essentials.config.player_head_color"));
        this.parent = parent;
        // Seeds HSB from the stored color so the markers start at its position.
        this.setColor(McroyaleEssentialsConfig.get().getPlayerHeadBackgroundRgb());
    }

    @Override
    protected void method_25426() {
        int x = this.field_22789 / 2 - PICKER_WIDTH / 2;
        int y = this.field_22790 / 2 - 96;

        // Both buttons close the same way. Picked colors are already in the config, so Back keeps
        // them too.
        this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), button -> method_25419())
                .method_46434(x, y + 224, 124, 20).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.back"), button -> method_25419())
                .method_46434(x + 136, y + 224, 124, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);

        int x = this.field_22789 / 2 - PICKER_WIDTH / 2;
        int y = this.field_22790 / 2 - 96;
        int pickerY = y + 26;
        // The hue strip starts 16 px below the 140 px square.
        int hueY = pickerY + PICKER_HEIGHT + 16;

        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, y, 0xFFFFFF);
        this.drawColorPicker(context, x, pickerY);
        this.drawHueBar(context, x, hueY);
        this.drawSelectionMarkers(context, x, pickerY, hueY);
        // Shows the stored hex string, which changes live as the user picks.
        context.method_25300(this.field_22793, McroyaleEssentialsConfig.get().playerHeadBackgroundColor, this.field_22789 / 2, hueY + 22, 0xFFFFFF);
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        // Only the left button is handled. The picker is tested first; the hue bar starts 16 px below it,
        // so a click never lands in both.
        if (click.method_74245() == GLFW.GLFW_MOUSE_BUTTON_LEFT) {
            if (this.updateFromPicker(click.comp_4798(), click.comp_4799())) {
                this.draggingPicker = true;
                return true;
            }

            if (this.updateFromHue(click.comp_4798(), click.comp_4799())) {
                this.draggingHue = true;
                return true;
            }
        }

        // Other buttons, and clicks outside both areas, fall through to the default handling,
        // which includes the Done and Back buttons.
        return super.method_25402(click, doubled);
    }

    @Override
    public boolean method_25403(class_11909 click, double offsetX, double offsetY) {
        if (this.draggingPicker) {
            // Passing false keeps following the pointer outside the area; clamp then pins the
            // value at the nearest edge.
            this.updateFromPicker(click.comp_4798(), click.comp_4799(), false);
            return true;
        }

        if (this.draggingHue) {
            this.updateFromHue(click.comp_4798(), click.comp_4799(), false);
            return true;
        }

        return super.method_25403(click, offsetX, offsetY);
    }

    @Override
    public boolean method_25406(class_11909 click) {
        // Saves once per drag instead of on every drag step.
        if (this.dirty) {
            McroyaleEssentialsConfig.save();
            this.dirty = false;
        }

        this.draggingPicker = false;
        this.draggingHue = false;
        return super.method_25406(click);
    }

    @Override
    public void method_25419() {
        // Writes any color still unsaved before returning to the parent.
        if (this.dirty) {
            McroyaleEssentialsConfig.save();
            this.dirty = false;
        }

        if (this.field_22787 != null) {
            this.field_22787.method_1507(this.parent);
        }
    }

    private void drawColorPicker(class_332 context, int x, int y) {
        // A white border one pixel outside the square.
        context.method_25294(x - 1, y - 1, x + PICKER_WIDTH + 1, y + PICKER_HEIGHT + 1, 0xFFFFFFFF);

        // Saturation runs left to right, brightness fades to black top to bottom
        for (int pickerX = 0; pickerX < PICKER_WIDTH; pickerX++) {
            // Dividing by width - 1 makes the last column exactly 1.0: column 0 gives 0, and
            // column 259 gives 1.
            float currentSaturation = pickerX / (float) (PICKER_WIDTH - 1);
            // hsbToRgb returns only 24 bits, so 0xFF000000 is ORed in to make the top color
            // opaque.
            context.method_25296(
                    x + pickerX,
                    y,
                    x + pickerX + 1,
                    y + PICKER_HEIGHT,
                    0xFF000000 | hsbToRgb(this.hue, currentSaturation, 1.0f),
                    0xFF000000
            );
        }
    }

    private void drawHueBar(class_332 context, int x, int y) {
        context.method_25294(x - 1, y - 1, x + PICKER_WIDTH + 1, y + HUE_BAR_HEIGHT + 1, 0xFFFFFFFF);

        for (int pickerX = 0; pickerX < PICKER_WIDTH; pickerX++) {
            // Hue runs from 0 to 1 across the strip at full saturation and brightness. Both ends
            // are red, because hsbToRgb wraps hue 1 to 0.
            float currentHue = pickerX / (float) (PICKER_WIDTH - 1);
            context.method_25294(x + pickerX, y, x + pickerX + 1, y + HUE_BAR_HEIGHT, 0xFF000000 | hsbToRgb(currentHue, 1.0f, 1.0f));
        }
    }

    private void drawSelectionMarkers(class_332 context, int pickerX, int pickerY, int hueY) {
        // The inverse of the hit-test mapping: saturation 1 puts the marker in the last column,
        // and brightness 1 puts it on the top row.
        int selectedX = pickerX + Math.round(this.saturation * (PICKER_WIDTH - 1));
        int selectedY = pickerY + Math.round((1.0f - this.brightness) * (PICKER_HEIGHT - 1));
        this.drawMarker(context, selectedX, selectedY);

        int hueX = pickerX + Math.round(this.hue * (PICKER_WIDTH - 1));
        // A black bar 5 px wide with a white bar 3 px wide inside it, taller than the strip, so
        // the marker stays visible over any hue.
        context.method_25294(hueX - 2, hueY - 3, hueX + 3, hueY + HUE_BAR_HEIGHT + 3, 0xFF000000);
        context.method_25294(hueX - 1, hueY - 2, hueX + 2, hueY + HUE_BAR_HEIGHT + 2, 0xFFFFFFFF);
    }

    private void drawMarker(class_332 context, int x, int y) {
        // A black plus 9 px across and 3 px thick, with a white plus 7 px across and 1 px thick
        // inside it.
        context.method_25294(x - 4, y - 1, x + 5, y + 2, 0xFF000000);
        context.method_25294(x - 1, y - 4, x + 2, y + 5, 0xFF000000);
        context.method_25294(x - 3, y, x + 4, y + 1, 0xFFFFFFFF);
        context.method_25294(x, y - 3, x + 1, y + 4, 0xFFFFFFFF);
    }

    private boolean updateFromPicker(double mouseX, double mouseY) {
        return this.updateFromPicker(mouseX, mouseY, true);
    }

    private boolean updateFromPicker(double mouseX, double mouseY, boolean requireInside) {
        int x = this.field_22789 / 2 - PICKER_WIDTH / 2;
        // Equals the pickerY used by render: height / 2 - 96 + 26.
        int y = this.field_22790 / 2 - 70;
        if (requireInside && !isInside(mouseX, mouseY, x, y, PICKER_WIDTH, PICKER_HEIGHT)) {
            return false;
        }

        // For example, a click 130 px right of x gives saturation 130 / 259, about 0.50, and a
        // click on the top row gives brightness 1.
        this.saturation = clamp((float) ((mouseX - x) / (PICKER_WIDTH - 1)));
        this.brightness = clamp(1.0f - (float) ((mouseY - y) / (PICKER_HEIGHT - 1)));
        this.saveColor();
        return true;
    }

    private boolean updateFromHue(double mouseX, double mouseY) {
        return this.updateFromHue(mouseX, mouseY, true);
    }

    private boolean updateFromHue(double mouseX, double mouseY, boolean requireInside) {
        int x = this.field_22789 / 2 - PICKER_WIDTH / 2;
        // Equals the hueY used by render: -96 + 26 + 140 + 16.
        int y = this.field_22790 / 2 + 86;
        if (requireInside && !isInside(mouseX, mouseY, x, y, PICKER_WIDTH, HUE_BAR_HEIGHT)) {
            return false;
        }

        // Only the hue changes, so the square's selection keeps its saturation and brightness.
        this.hue = clamp((float) ((mouseX - x) / (PICKER_WIDTH - 1)));
        this.saveColor();
        return true;
    }

    private void saveColor() {
        // %06X zero-pads to six upper-case digits, so 0x0000FF becomes "#0000FF", which
        // normalizeHexColor keeps unchanged.
        McroyaleEssentialsConfig.get().setPlayerHeadBackgroundColorNoSave(String.format("#%06X", hsbToRgb(this.hue, this.saturation, this.brightness)));
        this.dirty = true;
    }

    /**
     * Brightness is the largest channel, saturation is the spread relative to it, and hue depends
     * on which channel is largest. For example, #00FF00 has green as the largest channel with
     * delta 1, giving hue (2 + 0) / 6 = 1/3, saturation 1 and brightness 1.
     */
    private void setColor(int rgb) {
        float red = ((rgb >> 16) & 0xFF) / 255.0f;
        float green = ((rgb >> 8) & 0xFF) / 255.0f;
        float blue = (rgb & 0xFF) / 255.0f;
        float max = Math.max(red, Math.max(green, blue));
        float min = Math.min(red, Math.min(green, blue));
        float delta = max - min;

        this.brightness = max;
        this.saturation = max == 0.0f ? 0.0f : delta / max;

        // Greys have no hue, so 0 is used; their saturation is already 0.
        if (delta == 0.0f) {
            this.hue = 0.0f;
        } else if (max == red) {
            this.hue = ((green - blue) / delta) / 6.0f;
        } else if (max == green) {
            this.hue = (2.0f + (blue - red) / delta) / 6.0f;
        } else {
            this.hue = (4.0f + (red - green) / delta) / 6.0f;
        }

        // The red branch yields -1/6 to 1/6. For example, #FF00FF gives -1/6, which is stored as
        // 5/6.
        if (this.hue < 0.0f) {
            this.hue += 1.0f;
        }
    }

    private static int hsbToRgb(float hue, float saturation, float brightness) {
        // Greys skip the sector math; every channel equals the brightness.
        if (saturation == 0.0f) {
            int value = Math.round(brightness * 255.0f);
            return (value << 16) | (value << 8) | value;
        }

        // Wraps hue into [0, 1) and splits it into six sectors, 0 to 5, which the switch's default
        // handles as 5. fraction is the position inside the sector.
        float scaledHue = (hue - (float) Math.floor(hue)) * 6.0f;
        int sector = (int) Math.floor(scaledHue);
        float fraction = scaledHue - sector;

        // p is the lowest channel, q falls and t rises across the sector. For example, hue 1/3 at
        // full saturation and brightness gives sector 2 with fraction 0, so rgb(0, 1, 0), which is
        // pure green.
        float p = brightness * (1.0f - saturation);
        float q = brightness * (1.0f - saturation * fraction);
        float t = brightness * (1.0f - saturation * (1.0f - fraction));

        return switch (sector) {
            case 0 -> rgb(brightness, t, p);
            case 1 -> rgb(q, brightness, p);
            case 2 -> rgb(p, brightness, t);
            case 3 -> rgb(p, q, brightness);
            case 4 -> rgb(t, p, brightness);
            default -> rgb(brightness, p, q);
        };
    }

    private static int rgb(float red, float green, float blue) {
        // Rounds each 0-to-1 channel to 0 to 255 and packs it as 0xRRGGBB with no alpha.
        return (Math.round(red * 255.0f) << 16)
                | (Math.round(green * 255.0f) << 8)
                | Math.round(blue * 255.0f);
    }

    private static boolean isInside(double mouseX, double mouseY, int x, int y, int width, int height) {
        // Inclusive on every edge, so a point exactly width or height past the origin still counts
        // as inside.
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }

    private static float clamp(float value) {
        return Math.max(0.0f, Math.min(1.0f, value));
    }
}
