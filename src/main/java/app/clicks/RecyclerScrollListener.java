/*
 * Scroll listener holding a ThumbnailPanel and a RecyclerView, whose state-change callback reads
 * from those two stored objects rather than from its own rv and newState arguments.
 */
package app.clicks;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.ThumbnailPanel;

public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {

    public final ThumbnailPanel owner;
    public final RecyclerView recyclerView;

    public RecyclerScrollListener(ThumbnailPanel owner, RecyclerView recyclerView) {
        this.owner = owner;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
        recyclerView.getVerticalScrollbarPosition();

        // getClass on a null owner throws NullPointerException, so a null owner fails at the first
        // scroll state change.
        owner.getClass();
    }
}
