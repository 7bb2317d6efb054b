/*
 * Image load callback for one gallery row. When the drawable is ready it shows the sticker view
 * and stamps the row with the item's tag and id; clearing does nothing.
 */
package app.clicks;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class ThumbnailLoadListener implements loader.ImageLoadCallback<Drawable> {
    public final SuitGalleryAdapter.GalleryViewHolder holder;
    public final BackgroundItem item;

    public ThumbnailLoadListener(SuitGalleryAdapter.GalleryViewHolder holder, BackgroundItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onLoadCleared() {
    }

    @Override
    public final void onResourceReady(Drawable obj) {
        holder.stickerView.setVisibility(View.VISIBLE);
        holder.itemView.setTag(this.item.second);
        // Uses item.first as the view id and item.second as the tag, so click code can read both
        // back from itemView.
        holder.itemView.setId(this.item.first);
    }
}
