/*
 * Image-load callback tied to one grid cell and its BackgroundItem. When the drawable is ready, it
 * makes the cell's image visible and stamps the cell view with the item's two numbers. A cleared
 * load leaves the cell unchanged.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.clicks.BackgroundItem;
import loader.ImageLoadCallback;

public final class ImageLoadCallback2 implements ImageLoadCallback<Drawable> {

    public final PhotoAdapter.PhotoViewHolder holder;
    public final BackgroundItem item;

    public ImageLoadCallback2(PhotoAdapter.PhotoViewHolder holder, BackgroundItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onLoadCleared() {
    }

    @Override
    public void onResourceReady(Drawable resource) {
        holder.image.setVisibility(View.VISIBLE);
        // The item's second value is boxed into the view tag and its first becomes the view id, so
        // both numbers travel with the cell view.
        holder.itemView.setTag(Integer.valueOf(item.second));
        holder.itemView.setId(item.first);
    }

}
