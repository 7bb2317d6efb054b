package app.clicks;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Shows the preview and tags the row once the thumbnail drawable arrives; failures leave the row
 * unchanged.
 */
public final class ThumbnailLoadListener implements z4.e_2<Drawable> {
    public final BackgroundAdapter.ViewHolder holder;
    public final BackgroundItem item;

    public ThumbnailLoadListener(BackgroundAdapter.ViewHolder holder, BackgroundItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void b() {
    }

    @Override
    public final void a(Object obj) {
        holder.previewView.setVisibility(View.VISIBLE);
        // The tag and id let click handlers work out which background this row holds.
        holder.itemView.setTag(this.item.tag);
        holder.itemView.setId(this.item.id);
    }
}
