/*
 * Load callback for a promo list row. Once the drawable is ready, it shows the row's image and
 * hides both the button and the progress bar, which keep their layout space. A cleared load
 * changes nothing.
 */
package app.clicks;

import android.graphics.drawable.Drawable;
import android.view.View;

import loader.ImageLoadCallback;

public final class ImageLoadCallback3 implements ImageLoadCallback<Drawable>{

    public final PromoAdapter.PromoViewHolder holder;


    @Override
    public void onResourceReady(Drawable drawable) {
        this.holder.imageView.setVisibility(View.VISIBLE);
        this.holder.button.setVisibility(View.INVISIBLE);
        this.holder.progressBar.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onLoadCleared() {
    }

    public ImageLoadCallback3(PromoAdapter.PromoViewHolder holder) {
        this.holder = holder;
    }
}
