/*
 * Crops and fits bitmaps to a target size. centerCrop chooses a case by comparing the source with
 * the target on each axis. It crops only the axis that overflows, or scales a source larger on
 * both axes by the larger of the two ratios and then crops the overflow. A source no larger on
 * either axis is drawn onto a new bitmap of the target size. Every cropping path goes through
 * crop, which returns null for a null source.
 */
package app.photo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

public final class BitmapUtils {

    /**
     * Returns null for a null source; otherwise the requested region has to lie inside the source
     * bitmap.
     */
    public static Bitmap crop(Bitmap bitmap, int x, int y, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, x, y, width, height);
    }

    // Center-crops the bitmap towards the target size, scaling large ones down and stretching small ones
    public static Bitmap centerCrop(Bitmap bitmap, int targetWidth, int targetHeight) {
        if (bitmap == null) {
            return null;
        }
        // A zero or negative target size returns the input unchanged rather than an empty bitmap.
        if (targetWidth <= 0 || targetHeight <= 0) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width > targetWidth) {
            // Wider but not taller: only the horizontal overflow is cut, e.g. 800x400 towards
            // 600x500 keeps columns 100 to 699 at the full height of 400.
            if (height <= targetHeight) {
                return crop(bitmap, (bitmap.getWidth() - targetWidth) / 2, 0, targetWidth, height);
            }
            // Scaling by the larger ratio leaves both sides at least as big as the target, so the
            // following crop fits; e.g. 1000x800 towards 500x600 gives ratios 0.5 and 0.75, scales
            // by 0.75 to 750x600 and crops from x 125.
            float widthRatio = (float) targetWidth / width;
            float heightRatio = (float) targetHeight / height;
            Bitmap scaled;
            if (widthRatio > heightRatio) {
                Matrix matrix = new Matrix();
                matrix.postScale(widthRatio, widthRatio);
                scaled = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                if (scaled == null) {
                    return bitmap;
                }
                return crop(scaled, 0, (scaled.getHeight() - targetHeight) / 2, targetWidth, targetHeight);
            }
            Matrix matrix2 = new Matrix();
            matrix2.postScale(heightRatio, heightRatio);
            scaled = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix2, true);
            if (scaled == null) {
                return bitmap;
            }
            return crop(scaled, (scaled.getWidth() - targetWidth) / 2, 0, targetWidth, targetHeight);
        } else if (width > targetWidth) {
            return bitmap;
        } else if (height > targetHeight) {
            // Not wider but taller: the vertical overflow is cropped evenly from top and bottom,
            // keeping the source width.
            return crop(bitmap, 0, (bitmap.getHeight() - targetHeight) / 2, width, targetHeight);
        } else {
            // Not larger on either side: the whole source is drawn scaled into a new bitmap with
            // the source config; Paint flag 1 turns on anti-aliasing.
            Bitmap stretched = Bitmap.createBitmap(targetWidth, targetHeight, bitmap.getConfig());
            new Canvas(stretched).drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(0, 0, targetWidth, targetHeight), new Paint(1));
            return stretched;
        }
    }
}
