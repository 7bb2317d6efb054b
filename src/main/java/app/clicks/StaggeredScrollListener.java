/*
 * On every scroll, finds the largest last-visible item position across the spans of a staggered
 * grid that is tied to a BackgroundAdapter.
 */
package app.clicks;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.PeldaTro.Women.FancySaree.PhotoShoot.BackgroundAdapter;

public final class StaggeredScrollListener extends RecyclerView.OnScrollListener {
    public final BackgroundAdapter gridOwner;
    public final StaggeredGridLayoutManager layoutManager;

    public StaggeredScrollListener(BackgroundAdapter adapter, StaggeredGridLayoutManager manager) {
        gridOwner = adapter;
        layoutManager = manager;
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
        // Passing null makes the layout manager allocate a new array with one entry per span.
        int[] findLastVisibleItemPositions = layoutManager.findLastVisibleItemPositions(null);
        gridOwner.getClass();
        // The loop starts from span 0 and keeps the largest value. For example, {12, 15, 9} yields
        // 15.
        int max = findLastVisibleItemPositions[0];
        for (int i : findLastVisibleItemPositions) {
            if (max < i) {
                max = i;
            }
        }
    }
}
