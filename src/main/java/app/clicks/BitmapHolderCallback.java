package app.clicks;

import android.graphics.Bitmap;

import gl.GlFilterView;

public final class BitmapHolderCallback implements GlFilterView.OnBitmapReadyListener {
   
     public final MultiCallback holder;

    /**
     * Writes into slot 0, so holder.target must already be a Bitmap array of length one or more.
     */
    @Override
    public void onBitmapReady(
            final Bitmap bitmap) {
        ((Bitmap[]) this.holder.target)[0] = bitmap;
    }

    public BitmapHolderCallback(MultiCallback holder) {
        this.holder = holder;
    }
}
