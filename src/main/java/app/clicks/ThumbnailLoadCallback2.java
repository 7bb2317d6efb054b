/*
 * Image load callback for a wallpaper grid cell. When the drawable is ready, it makes the
 * thumbnail visible, tags the item view with item.second and sets item.first as the view's id.
 * onLoadCleared does nothing.
 */
package app.clicks;

import android.graphics.drawable.Drawable;
import android.view.View;

import loader.ImageLoadCallback;

public final class ThumbnailLoadCallback2 implements ImageLoadCallback<Drawable> {
    public final WallpaperAdapter2.WallpaperViewHolder holder;
    public final BackgroundItem item;

    public ThumbnailLoadCallback2(WallpaperAdapter2.WallpaperViewHolder holder, BackgroundItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onResourceReady(Drawable data) {
        Drawable drawable = (Drawable) data;
        WallpaperAdapter2.WallpaperViewHolder holder = this.holder;
        holder.thumbnail.setVisibility(View.VISIBLE);
        holder.itemView.setTag(this.item.second);
        holder.itemView.setId(this.item.first);
    }

    @Override
    public final void onLoadCleared() {
    }
}
