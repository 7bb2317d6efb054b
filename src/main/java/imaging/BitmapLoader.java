package imaging;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * The effect layers the editor's tools brush or blend with: blur, grey, pencil sketch and mosaic.
 * Each returns a new bitmap of the source's size and leaves the source as it is.
 */
public class BitmapLoader {

    public static Bitmap blur(Bitmap source) {
        // A radius of 8 counts in quarter-size pixels, about 32 at full size.
        return blur(source, 8.0F);
    }

    /**
     * Box-blurs a quarter-size copy (two passes of the given radius) and scales it back up, so
     * the radius counts in quarter-size pixels.
     */
    public static Bitmap blur(Bitmap source, float radius) {
        // Example: 1001x3 becomes 250x1. max(1, ...) keeps a tiny side from reaching 0.
        int width = Math.max(1, source.getWidth() / 4);
        int height = Math.max(1, source.getHeight() / 4);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        // A radius below 0.5 still blurs by 1.
        int r = Math.max(1, Math.round(radius));
        // Two horizontal-then-vertical box passes, which come closer to a Gaussian than one pass.
        for (int pass = 0; pass < 2; pass++) {
            pixels = boxBlur(pixels, width, height, r, true);
            pixels = boxBlur(pixels, width, height, r, false);
        }
        small = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        // Filtered scaling back to full size softens the result further.
        return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
    }

    /** One blur pass along rows (horizontal) or columns, each pixel the mean of 2r+1 neighbours. */
    public static int[] boxBlur(int[] in, int width, int height, int r, boolean horizontal) {
        int[] out = new int[in.length];
        // In row mode the lines are rows and each runs along the width; column mode swaps them.
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, green = 0, blue = 0, n = 0;
                // The window is cut at the edges and n counts only the pixels inside. With r 2,
                // pixel 0 averages 3 values, not 5.
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    int c = in[horizontal ? line * width + k : k * width + line];
                    // Uses >>> so alpha is not sign-extended into a negative sum.
                    a += c >>> 24;
                    red += (c >> 16) & 0xFF;
                    green += (c >> 8) & 0xFF;
                    blue += c & 0xFF;
                    n++;
                }
                // Each mean is at most 255, so no channel spills into its neighbour's byte.
                out[horizontal ? line * width + i : i * width + line] =
                        (a / n) << 24 | (red / n) << 16 | (green / n) << 8 | blue / n;
            }
        }
        return out;
    }

    public static Bitmap desaturate(Bitmap source) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0.0F);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(output).drawBitmap(source, 0.0F, 0.0F, paint);
        return output;
    }

    /**
     * Pencil sketch: the grey image colour-dodged with its blurred negative, which leaves white
     * where the picture is flat and dark lines at its edges.
     */
    public static Bitmap toSketch(Bitmap source) {
        Bitmap grey = desaturate(source);
        int width = grey.getWidth();
        int height = grey.getHeight();
        int[] pixels = new int[width * height];
        grey.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] negative = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            // XOR inverts red, green and blue but keeps alpha; grey 0x40 becomes 0xBF.
            negative[i] = pixels[i] ^ 0x00FFFFFF;
        }
        Bitmap blurred = blur(Bitmap.createBitmap(negative, width, height, Bitmap.Config.ARGB_8888), 2.0F);
        blurred.getPixels(negative, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int g = pixels[i] & 0xFF;
            // The image is grey, so the blue byte equals the grey level of both pixels.
            int b = negative[i] & 0xFF;
            // Colour dodge g*255/(255-b), with b 255 taken as white to avoid dividing by zero. g
            // 100 with b 100 gives 25500/155 = 164.
            int v = b == 255 ? 255 : Math.min(255, g * 255 / (255 - b));
            // Always opaque, whatever the source alpha.
            pixels[i] = 0xFF000000 | v << 16 | v << 8 | v;
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /** Square blocks of about a fiftieth of the longer side, each one flat colour. */
    public static Bitmap mosaic(Bitmap source) {
        // A 3000 px longer side gives 60 px blocks. Small images still get blocks of at least 4.
        int block = Math.max(4, Math.max(source.getWidth(), source.getHeight()) / 50);
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() / block),
                Math.max(1, source.getHeight() / block), true);
        // Unfiltered scaling up turns each small pixel into a hard-edged block.
        return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), false);
    }

    /** A mutable copy of a view snapshot, to be handed to the editor once the snapshot is freed. */
    public static Bitmap prepareBitmap(Bitmap snapshot) {
        // A copy, so freeing the snapshot leaves the result intact.
        return snapshot.copy(Bitmap.Config.ARGB_8888, true);
    }
}
