/*
 * Load callback for a wallpaper row. Once the drawable is ready, it shows the sticker view and
 * records the item on the row view, with its second value as an Integer tag and its first value as
 * the view id. Until then the row holds no tag or id from this item, and a cleared load does
 * nothing.
 */
package app.clicks;

import android.graphics.drawable.Drawable;
import android.view.View;

import loader.ImageLoadCallback;

public final  class ThumbnailLoadCallback implements ImageLoadCallback<Drawable>{

    public final WallpaperAdapter.WallpaperViewHolder holder;
    public final BackgroundItem item;


    @Override
    public void onResourceReady(Drawable drawable) {
        this.holder.stickerView.setVisibility(View.VISIBLE);
        this.holder.itemView.setTag(Integer.valueOf(this.item.second));
        this.holder.itemView.setId(this.item.first);
    }

    @Override
    public void onLoadCleared() {
    }


    public ThumbnailLoadCallback(WallpaperAdapter.WallpaperViewHolder holder, BackgroundItem item) {
        this.holder = holder;
        this.item = item;
    }
}
