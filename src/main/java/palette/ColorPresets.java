package palette;

/**
 * The same colour swatches, under the name the text and brush lists use.
 */
public final class ColorPresets extends ColorPalette {
}
