/*
 * On every scroll callback, collects the last visible position of each span from the staggered
 * grid and keeps the largest in a local. The PhotoAdapter field is only dereferenced, so a null
 * adapter throws NullPointerException on the first scroll.
 */
package app.clicks;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.PeldaTro.Women.FancySaree.PhotoShoot.PhotoAdapter;

/**
 * Scroll listener that looks up the last visible position of a staggered grid.
 */
public final class StaggeredScrollListener2 extends RecyclerView.OnScrollListener {
    public final PhotoAdapter updateListener;
    public final StaggeredGridLayoutManager staggeredLayoutManager;

    public StaggeredScrollListener2(PhotoAdapter updateListener, StaggeredGridLayoutManager staggeredLayoutManager) {
        this.updateListener = updateListener;
        this.staggeredLayoutManager = staggeredLayoutManager;
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // With a null argument the layout manager allocates an array of span-count length. For
        // spans ending at 4, 6 and 5, the loop below leaves lastPosition at 6.
        int[] positions = this.staggeredLayoutManager.findLastVisibleItemPositions(null);
        this.updateListener.getClass();
        int lastPosition = positions[0];

        for (int position : positions) {
            if (lastPosition < position) {
                lastPosition = position;
            }
        }

    }
}
