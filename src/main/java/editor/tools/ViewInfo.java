/*
 * Pairs a width and height, passed to ImageSize, with a view type code and text.
 */
package editor.tools;

public final class ViewInfo extends model.ImageSize {
    public final int viewType;
    public final String text;

    public ViewInfo(final int width, final int height, final int viewType, final String text) {
        super(width, height);

        this.viewType = viewType;
        this.text = text;
    }
}
