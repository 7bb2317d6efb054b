package app.photo;

import android.graphics.Bitmap;

/**
 * Receives the cutout made from a screen's photo. Called on a worker thread.
 */
public interface BitmapCallback {
    /**
     * This runs off the UI thread, so any view change needs a hop back to it.
     */
    void onResult(Bitmap bitmap);
}
