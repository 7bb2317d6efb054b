package imaging;

import android.graphics.Bitmap;

/**
 * Renders a bitmap and hands it to a callback.
 */
public final class BitmapRenderer {
    public interface Callback {
        void onBitmapReady(Bitmap bitmap);
    }
}
