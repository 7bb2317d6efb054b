/*
 * Image-load callback for BackgroundAdapter rows. When the drawable is ready, it makes the sticker
 * image visible and marks the row view with item.second as its tag and item.first as its id, so
 * row clicks can read them. A cleared load does nothing.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.clicks.BackgroundItem;

public final class GalleryThumbnailLoadListener implements loader.ImageLoadCallback<Drawable> {
    public final BackgroundAdapter.BackgroundViewHolder holder;
    public final BackgroundItem item;

    public GalleryThumbnailLoadListener(BackgroundAdapter.BackgroundViewHolder holder, BackgroundItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onResourceReady(Drawable drawable) {
        holder.stickerImage.setVisibility(View.VISIBLE);
        holder.itemView.setTag(item.second);
        holder.itemView.setId(item.first);
    }

    @Override
    public void onLoadCleared() {
    }
}
