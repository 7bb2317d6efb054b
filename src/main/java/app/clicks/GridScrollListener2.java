/*
 * On every scroll event, finds the highest last-visible item position across all spans of a
 * staggered grid that belongs to a ThumbnailPanel.
 */
package app.clicks;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.PeldaTro.Women.FancySaree.PhotoShoot.ThumbnailPanel;

public final class GridScrollListener2 extends RecyclerView.OnScrollListener {
    @Override
    public void onScrolled(
            @NonNull final RecyclerView recyclerView,
            final int dx, final int dy) {
        // Passing null makes the layout manager allocate an array with one entry per span. For
        // example, spans ending at 7 and 9 give maxPos 9.
        int[] lastPositions = layoutManager.findLastVisibleItemPositions(null);
        // getClass() throws NullPointerException when listener is null, so a null panel fails on
        // the first scroll.
        listener.getClass();

        int maxPos = lastPositions[0];

        for (int pos : lastPositions) {
            if (maxPos < pos) {
                maxPos = pos;
            }
        }

    }

    public GridScrollListener2( final ThumbnailPanel listener,  final StaggeredGridLayoutManager layoutManager) {
        
        this.listener = listener;
        this.layoutManager = layoutManager;
    }

    public final ThumbnailPanel listener;
    public final StaggeredGridLayoutManager layoutManager;
}
