/*
 * Glide-style callback that runs once a grid image loads: it makes the holder's ImageView visible
 * and labels the item view with the item's two values.
 */
package app.clicks;

import android.graphics.drawable.Drawable;
import android.view.View;


public final class ImageLoadCallback implements loader.ImageLoadCallback<Drawable> {
    public final PhotoGridAdapter.ImageViewHolder holder;
    public final BackgroundItem item;

    @Override
    public final void onResourceReady(Drawable cachedItem) {
        PhotoGridAdapter.ImageViewHolder holder = this.holder;
        holder.image.setVisibility(View.VISIBLE);
        // The tag holds item.second, the drawable id that was loaded, and the view id holds
        // item.first.
        holder.itemView.setTag(this.item.second);
        View view = holder.itemView;
        BackgroundItem item = this.item;
        int i = item.first;
        view.setId(i);
    }

    public ImageLoadCallback(PhotoGridAdapter.ImageViewHolder holder, BackgroundItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onLoadCleared() {
    }
}
