/*
 * Scroll listener for a staggered grid in PhotoHostActivity. On each scroll it reads the last
 * visible position of every span and keeps the largest in lastPosition. It touches the host only
 * through getClass.
 */
package app.clicks;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.PeldaTro.Women.FancySaree.PhotoShoot.PhotoHostActivity;

public final class StaggeredScrollListener5
        extends RecyclerView.OnScrollListener {
    public final PhotoHostActivity host;
    public final StaggeredGridLayoutManager layoutManager;

    public StaggeredScrollListener5(PhotoHostActivity host, StaggeredGridLayoutManager layoutManager) {
        this.host = host;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // One entry per span; for spans ending at 14, 17 and 15, the loop leaves 17. The loop
        // starts at index 0, so the first entry is compared with itself once, which changes
        // nothing.
        int[] positions = this.layoutManager.findLastVisibleItemPositions(null);
        host.getClass();
        int lastPosition = positions[0];
        int length = positions.length;

        for (int i = 0; i < length; ++i) {
            if (lastPosition < positions[i]) {
                lastPosition = positions[i];
            }
        }
    }
}
