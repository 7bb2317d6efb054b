/*
 * Once a background item's drawable is ready, makes the holder's image visible and puts
 * item.second on the item view as its tag and item.first as its view id, so click handling can
 * read them from the view. Clearing does nothing.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.clicks.BackgroundItem;

public final class ImageLoadCallback implements loader.ImageLoadCallback<Drawable> {
    public final BackgroundAdapter2.BackgroundViewHolder holder;
    public final BackgroundItem item;

    public ImageLoadCallback(BackgroundAdapter2.BackgroundViewHolder holder, BackgroundItem item) {
        this.holder = holder;
        this.item = item;
    }
    @Override
    public final void onLoadCleared() {

    }
    @Override
    public final void onResourceReady(Drawable obj) {
        holder.image.setVisibility(View.VISIBLE);
        holder.itemView.setTag(item.second);
        holder.itemView.setId(item.first);
    }



}
