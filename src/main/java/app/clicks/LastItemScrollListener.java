/*
 * On every scroll, asks the staggered grid layout manager for the last visible position in each
 * span and reduces them to the largest one.
 */
package app.clicks;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class LastItemScrollListener extends RecyclerView.OnScrollListener {
    public final WallpaperAdapter adapter;
    public final StaggeredGridLayoutManager layoutManager;

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Passing null makes the layout manager allocate a fresh array with one entry per span.
        int[] findLastVisibleItemPositions = this.layoutManager.findLastVisibleItemPositions(null);
        this.adapter.getClass();
        int lastPosition = findLastVisibleItemPositions[0];
        // Example: spans reporting [7, 9] give 9.
        for (int position : findLastVisibleItemPositions) {
            if (lastPosition < position) {
                lastPosition = position;
            }
        }
    }

    public LastItemScrollListener(WallpaperAdapter wallpaperAdapter, StaggeredGridLayoutManager staggeredGridLayoutManager) {
        this.adapter = wallpaperAdapter;
        this.layoutManager = staggeredGridLayoutManager;
    }
}
