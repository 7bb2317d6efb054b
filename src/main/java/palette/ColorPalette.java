/*
 * Colour data for the colour pickers: hex strings for the swatch lists and ARGB ints for eye
 * colours.
 */
package palette;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The colour swatches of the colour lists, and the eye colours of the beauty screen.
 */
public final class ColorPalette {

    /**
     * ARGB ints, each with a full 0xFF alpha.
     */
    public static final int[] eyeColors = {0xFF6B4226, 0xFF3B7DD8, 0xFF2E8B57, 0xFF808080, 0xFF8E5CC2,
            0xFFB5651D, 0xFF1E90FF, 0xFF00A86B, 0xFFC71585, 0xFF40E0D0};

    /**
     * A new list on every call, so a caller may change its copy without affecting the others.
     */
    public static ArrayList<String> getColors() {
        return new ArrayList<>(Arrays.asList("#FFFFFF", "#000000", "#F44336", "#E91E63", "#9C27B0", "#673AB7",
                "#3F51B5", "#2196F3", "#03A9F4", "#00BCD4", "#009688", "#4CAF50", "#8BC34A", "#CDDC39",
                "#FFEB3B", "#FFC107", "#FF9800", "#FF5722", "#795548", "#9E9E9E", "#607D8B", "#FFCDD2",
                "#F8BBD0", "#D1C4E9", "#BBDEFB", "#B2DFDB", "#DCEDC8", "#FFF9C4", "#FFE0B2", "#D7CCC8"));
    }
}
