package model;

/** A width and a height. */
public class ImageSize {
    /**
     * Fixed once built. Nothing rejects zero or negative values.
     */
    public final int width;
    public final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
