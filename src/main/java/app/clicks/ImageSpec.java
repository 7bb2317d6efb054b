package app.clicks;

import model.ImageSize;

/**
 * An ImageSize with a title, its index and the span count it occupies.
 */
public final class ImageSpec extends ImageSize {

    public final int spanCount;
    public final int index;
    public final String title;

    public ImageSpec(String title, int width, int height, int index, int spanCount) {
        super(width, height);
        this.spanCount = spanCount;
        this.index = index;
        this.title = title;
    }
}
