package model;

import android.graphics.Color;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

/**
 * Everything the text dialog sets for one text sticker. Opacities run 0 to 255; alignment is a
 * View text-alignment constant; paddings and corner radius are in dp.
 */
public class TextStyle {
    public String text;
    public int textSize;
    public String fontName;
    public int fontIndex;
    public int textColor;
    public int textOpacity;
    public int alignment;
    public int colorPosition;
    public Shader shader;
    public TextShadow shadow;
    public int measuredWidth;
    public int measuredHeight;

    public int backgroundColor;
    public int backgroundOpacity;
    public boolean backgroundEnabled;
    public int cornerRadius;
    public int horizontalPadding;
    public int verticalPadding;

    public static class TextShadow {
        public final float radius;
        public final float dx;
        public final float dy;
        public final int color;

        public TextShadow(float radius, float dx, float dy, int color) {
            this.radius = radius;
            this.dx = dx;
            this.dy = dy;
            this.color = color;
        }
    }

    /**
     * The shadow presets offered by the dialog; the first one is "no shadow".
     */
    public static List<TextShadow> getDefaultShadows() {
        // A new list on each call, so callers may change it freely.
        List<TextShadow> shadows = new ArrayList<>();
        // Radius 0 and transparent make "no shadow", and it must stay at index 0.
        shadows.add(new TextShadow(0, 0, 0, Color.TRANSPARENT));
        // The presets alternate between offset shadows (dx ±4, dy 4, radius 8) and centred glows
        // (offset 0, radius 12).
        shadows.add(new TextShadow(8, 4, 4, Color.BLACK));
        shadows.add(new TextShadow(8, -4, 4, Color.BLACK));
        shadows.add(new TextShadow(12, 0, 0, Color.BLACK));
        shadows.add(new TextShadow(8, 4, 4, Color.RED));
        shadows.add(new TextShadow(12, 0, 0, Color.WHITE));
        shadows.add(new TextShadow(8, 4, 4, Color.BLUE));
        shadows.add(new TextShadow(12, 0, 0, Color.YELLOW));
        shadows.add(new TextShadow(8, 4, 4, Color.GREEN));
        shadows.add(new TextShadow(12, 0, 0, Color.MAGENTA));
        return shadows;
    }
}
