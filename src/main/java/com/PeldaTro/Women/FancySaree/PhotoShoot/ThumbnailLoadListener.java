/*
 * Image-load callback for GalleryAdapter rows. Once the thumbnail is ready, it shows the image and
 * stores item.second as the row's tag and item.first as its id, the values GalleryAdapter.onClick
 * reads. A cleared load changes nothing.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.clicks.BackgroundItem;

public final class ThumbnailLoadListener implements loader.ImageLoadCallback<Drawable> {
    public final GalleryAdapter.GalleryViewHolder holder;
    public final BackgroundItem item;

    public ThumbnailLoadListener(GalleryAdapter.GalleryViewHolder holder, BackgroundItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onResourceReady(Drawable resource) {
        holder.thumbnail.setVisibility(View.VISIBLE);
        holder.itemView.setTag(item.second);
        holder.itemView.setId(item.first);
    }

    @Override
    public void onLoadCleared() {
    }
}
