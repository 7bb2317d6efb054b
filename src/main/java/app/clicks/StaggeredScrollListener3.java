/*
 * On each scroll event, takes the last visible position in every span of the staggered grid and
 * finds the largest of them.
 */
package app.clicks;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class StaggeredScrollListener3 extends RecyclerView.OnScrollListener {
    public final SuitGalleryAdapter adapter;
    public final StaggeredGridLayoutManager layoutManager;

    public StaggeredScrollListener3(SuitGalleryAdapter suitGalleryAdapter, StaggeredGridLayoutManager staggeredGridLayoutManager)
    {
        this.adapter = suitGalleryAdapter;
        this.layoutManager = staggeredGridLayoutManager;
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Finds the highest last visible position across all spans.
        int[] positions = layoutManager.findLastVisibleItemPositions(null);
        // Starts from the first span, so positions {7, 9} give 9.
        int lastPosition = positions[0];
        for (int position : positions) {
            if (lastPosition < position) {
                lastPosition = position;
            }
        }
    }
}
