/*
 * Scroll listener bound to a WallpaperAdapter2 that tells apart the dragging state (1) and the
 * idle state (0). Both branches only call getClass on the adapter, so a scroll state change alters
 * no state.
 */
package app.clicks;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class AdapterScrollListener extends RecyclerView.OnScrollListener {
    public final WallpaperAdapter2 adapter;

    public AdapterScrollListener(WallpaperAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        WallpaperAdapter2 adapter = this.adapter;
        if (newState == 1) {
            adapter.getClass();
        } else if (newState == 0) {
            adapter.getClass();
        }
    }
}
