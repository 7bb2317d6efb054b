/*
 * On each scroll callback, asks the staggered grid for the last visible item position in every
 * span and reduces them to the largest.
 */
package app.clicks;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.PeldaTro.Women.FancySaree.PhotoShoot.BackgroundAdapter2;

public final class PagedScrollListener extends RecyclerView.OnScrollListener {
    public final BackgroundAdapter2 catalogOwner;
    public final StaggeredGridLayoutManager staggeredLayoutManager;

    public PagedScrollListener(BackgroundAdapter2 catalogOwner, StaggeredGridLayoutManager staggeredLayoutManager) {
        this.catalogOwner = catalogOwner;
        this.staggeredLayoutManager = staggeredLayoutManager;
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Passing null makes the layout manager allocate an array with one entry per span. If two
        // spans end at positions 7 and 9, the loop finishes with lastPosition 9.
        int[] positions = this.staggeredLayoutManager.findLastVisibleItemPositions(null);
        // Throws NullPointerException here if catalogOwner is null.
        this.catalogOwner.getClass();
        int lastPosition = positions[0];

        for (int position : positions) {
            if (lastPosition < position) {
                lastPosition = position;
            }
        }

    }

}
