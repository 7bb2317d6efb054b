package app.clicks;

import android.graphics.Bitmap;

import imagefilter.GlFilterView;

public final class BitmapHolderCallback implements GlFilterView.OnBitmapReadyListener {
   
     public final MultiCallback holder;

    /**
     * Writes into slot 0, so holder.value must already be a Bitmap array of length one or more.
     */
    @Override
    public void onBitmapReady(
            final Bitmap bitmap) {
        ((Bitmap[]) this.holder.value)[0] = bitmap;
    }

    public BitmapHolderCallback(MultiCallback holder) {
        this.holder = holder;
    }
}
