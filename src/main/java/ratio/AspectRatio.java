/*
 * An immutable width and height, fixed in the constructor.
 */
package ratio;

public class AspectRatio {
    public final int width;
    public final int height;

    public AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
