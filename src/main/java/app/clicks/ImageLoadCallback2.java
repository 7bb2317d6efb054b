/*
 * Picasso callback for a sticker gallery row. Only after the image loads does it make the
 * thumbnail visible and tag the row view with the item's name and id. onError is empty, so a
 * failed load changes nothing.
 */
package app.clicks;

import android.view.View;

import com.squareup.picasso.Callback;

public final class ImageLoadCallback2 implements Callback {
    public final StickerGalleryAdapter.StickerViewHolder holder;
    public final IdNamePair item;

    public ImageLoadCallback2(StickerGalleryAdapter.StickerViewHolder holder, IdNamePair item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onSuccess() {
        holder.thumbnail.setVisibility(View.VISIBLE);
        holder.itemView.setTag(item.name);
        holder.itemView.setId(item.id);
    }

    @Override
    public final void onError(Exception e) {
    }
}
