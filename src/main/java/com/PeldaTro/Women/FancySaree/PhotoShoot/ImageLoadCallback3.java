/*
 * Picasso callback for a GalleryAdapter3 row. On a successful load it shows the thumbnail and sets
 * the row's tag to the item's second value and its id to the first. On error it leaves the row
 * unchanged.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.view.View;

import com.squareup.picasso.Callback;

import app.clicks.IntTuple;

public final class ImageLoadCallback3 implements Callback {
    // Fields
    public final GalleryAdapter3.GalleryViewHolder holder;
    public final IntTuple item;
    // Constructors
    public ImageLoadCallback3(GalleryAdapter3.GalleryViewHolder holder, IntTuple item) {
        this.holder = holder;
        this.item = item;
    }
    @Override
    public final void onError(Exception e) {}
    @Override
    public final void onSuccess() {
        GalleryAdapter3.GalleryViewHolder holder = this.holder;
        holder.thumbnail.setVisibility(View.VISIBLE);
        holder.itemView.setTag(item.second);
        holder.itemView.setId(item.first);
    }
}
