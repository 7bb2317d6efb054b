/*
 * Picture-load callback for a GalleryAdapter row. When the drawable is ready, it shows the
 * thumbnail and stamps the row view with the item's second value as its tag and its first value as
 * its view id. A cleared load does nothing.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.clicks.BackgroundItem;
import loader.ImageLoadCallback;

public final class DrawableLoadCallback implements ImageLoadCallback<Drawable> {
    // Fields
    public final GalleryAdapter.GalleryViewHolder holder;
    public final BackgroundItem item;
    // Constructors
    public DrawableLoadCallback(GalleryAdapter.GalleryViewHolder holder, BackgroundItem item) {
        this.holder = holder;
        this.item = item;
    }
    @Override
    public final void onLoadCleared() {}
    @Override
    public final void onResourceReady(Drawable drawable) {
        GalleryAdapter.GalleryViewHolder holder = this.holder;
        holder.thumbnail.setVisibility(View.VISIBLE);
        // Tag and id are written only after a successful load. A row whose load never completes
        // keeps whatever tag and id it had before.
        holder.itemView.setTag(this.item.second);
        holder.itemView.setId(this.item.first);
    }
}
