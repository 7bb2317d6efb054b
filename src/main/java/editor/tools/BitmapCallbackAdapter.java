/*
 * Adapts a BitmapConsumer to the GL view's bitmap-ready listener by handing each bitmap to the
 * delegate unchanged.
 */
package editor.tools;

import android.graphics.Bitmap;

import gl.GlFilterView;

public final class BitmapCallbackAdapter implements GlFilterView.OnBitmapReadyListener {

    public final BitmapConsumer delegate;

    public BitmapCallbackAdapter(final BitmapConsumer delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onBitmapReady(Bitmap cropped) {
        delegate.onBitmapReady(cropped);
    }
}
