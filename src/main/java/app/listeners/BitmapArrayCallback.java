/*
 * Receives a finished bitmap and writes it into slot zero of a caller-supplied array, so the
 * caller can read the result there.
 */
package app.listeners;

import android.graphics.Bitmap;

import editor.tools.BitmapConsumer;

public final class BitmapArrayCallback implements BitmapConsumer {
    public final Bitmap[] bitmaps;

    public BitmapArrayCallback(Bitmap[] bitmapArr) {
        this.bitmaps = bitmapArr;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        bitmaps[0] = bitmap;
    }
}
