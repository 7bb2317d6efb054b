/*
 * On each scroll, computes the largest last-visible item position over all spans of a staggered
 * grid tied to a GalleryAdapter.
 */
package app.clicks;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class GridScrollTracker extends RecyclerView.OnScrollListener {
    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // With a null argument, the layout manager returns a new array sized to the span count.
        int[] lastPositions = layoutManager.findLastVisibleItemPositions(null);


        // A null listener throws NullPointerException here.
        listener.getClass();


        // Starts from span 0's value. For example, {4, 6, 5} yields 6.
        int maxPos = lastPositions[0];

        for(int pos : lastPositions) {
            if (maxPos < pos) {
                maxPos = pos;
            }
        }
    }

    public GridScrollTracker(GalleryAdapter listener, StaggeredGridLayoutManager layoutManager) {
        
        this.listener = listener;
        this.layoutManager = layoutManager;
    }

    public final GalleryAdapter listener;
    public final StaggeredGridLayoutManager layoutManager;
}
