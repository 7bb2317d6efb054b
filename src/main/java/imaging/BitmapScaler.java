/*
 * Scales a bitmap to an exact size with filtering, ignoring its aspect.
 */
package imaging;

import android.graphics.Bitmap;

public class BitmapScaler {

    public static Bitmap resize(Bitmap source, int width, int height) {
        return Bitmap.createScaledBitmap(source, width, height, true);
    }
}
