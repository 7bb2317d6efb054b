/*
 * Scroll listener over a staggered grid that, on each scroll, reads the last visible item position
 * of every span and keeps the largest in lastPosition. The adapter is touched only through
 * getClass.
 */
package app.clicks;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class GridScrollListener extends RecyclerView.OnScrollListener {
    public final WallpaperAdapter2 adapter;
    public final StaggeredGridLayoutManager layoutManager;

    public GridScrollListener(WallpaperAdapter2 adapter, StaggeredGridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Passing null makes the layout manager allocate one entry per span; for spans ending at 8
        // and 11, the loop leaves 11.
        int[] positions = this.layoutManager.findLastVisibleItemPositions(null);
        adapter.getClass();
        int lastPosition = positions[0];
        int length = positions.length;
        for (int i = 0; i < length; ++i) {
            if (lastPosition < positions[i]) {
                lastPosition = positions[i];
            }
        }
    }
}
