/*
 * Image load callback for one suit thumbnail. When the image is ready, it shows the thumbnail and
 * tags the row with the item's drawable id and sets the row's id to the item's position.
 * ThumbnailPanel.onClick ignores untagged rows, so a row becomes clickable only after this runs.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.clicks.BackgroundItem;

public final class SuitImageLoadCallback implements loader.ImageLoadCallback<Drawable> {
    public final ThumbnailPanel.SuitViewHolder holder;
    public final BackgroundItem item;
    public SuitImageLoadCallback(ThumbnailPanel.SuitViewHolder suitViewHolder, BackgroundItem item) {
        this.holder = suitViewHolder;
        this.item = item;
    }

    @Override
    public final void onResourceReady(Drawable drawable) {
        ThumbnailPanel.SuitViewHolder suitViewHolder = this.holder;
        suitViewHolder.thumbnail.setVisibility(View.VISIBLE);
        suitViewHolder.itemView.setTag(this.item.second);
        suitViewHolder.itemView.setId(this.item.first);
    }

    /**
     * Nothing to undo on clear; the tag and id stay on the row.
     */
    @Override
    public final void onLoadCleared() {
    }
}
