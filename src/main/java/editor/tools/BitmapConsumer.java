package editor.tools;

import android.graphics.Bitmap;

/**
 * Receives a bitmap once it is ready.
 */
public interface BitmapConsumer {
    /**
     * Takes the finished bitmap.
     */
    void onBitmapReady(Bitmap bitmap);
}
