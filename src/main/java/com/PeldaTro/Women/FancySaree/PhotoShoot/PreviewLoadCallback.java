/*
 * Picasso callback for one gallery row: on success it shows the image and writes item.second as
 * the row's tag and item.first as its view id, which GalleryAdapter2.onClick needs before
 * forwarding a tap; errors leave the row untouched.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.view.View;

import com.squareup.picasso.Callback;

import app.clicks.IntTuple;

public final class PreviewLoadCallback implements Callback {

    public final GalleryAdapter2.GalleryViewHolder holder;

    public final IntTuple item;

    public PreviewLoadCallback(GalleryAdapter2.GalleryViewHolder holder, IntTuple item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onSuccess() {

        final GalleryAdapter2.GalleryViewHolder holder = this.holder;
        final IntTuple item = this.item;

        holder.image.setVisibility(View.VISIBLE);

        holder.itemView.setTag(item.second);
        holder.itemView.setId(item.first);



    }

    @Override
    public final void onError(Exception e) {


    }

}
