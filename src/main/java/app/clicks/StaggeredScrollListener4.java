/*
 * Scroll listener for a staggered grid that, on each scroll, asks the layout manager for the last
 * visible item position in every span and finds the largest of them.
 */
package app.clicks;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.PeldaTro.Women.FancySaree.PhotoShoot.GalleryAdapter;

public final class StaggeredScrollListener4
        extends RecyclerView.OnScrollListener {
    public final StaggeredGridLayoutManager layoutManager;
    public final GalleryAdapter owner;

    public StaggeredScrollListener4(GalleryAdapter galleryAdapter, StaggeredGridLayoutManager staggeredGridLayoutManager) {
        this.owner = galleryAdapter;
        this.layoutManager = staggeredGridLayoutManager;
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Passing null lets the layout manager allocate an array with one entry per span, so
        // positions[0] exists. A span with no visible item reports -1, which never beats a real
        // position.
        int[] positions = this.layoutManager.findLastVisibleItemPositions(null);
        // Largest last-visible position over all spans; the result is not used further.
        int maxPosition = positions[0];
        int count = positions.length;
        for (int i = 1; i < count; ++i) {
            if (maxPosition < positions[i]) {
                maxPosition = positions[i];
            }
        }
    }
}
