/*
 * Scroll listener tied to a GalleryAdapter that reacts only to two scroll states of the
 * RecyclerView.
 */
package app.clicks;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerStateListener extends RecyclerView.OnScrollListener {

    public final GalleryAdapter owner;

    public RecyclerStateListener(GalleryAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, final int newState) {
        GalleryAdapter panel = owner;

        // 1 is SCROLL_STATE_DRAGGING and 0 is SCROLL_STATE_IDLE; state 2, settling, matches
        // neither branch.
        if (newState == 1) {
            panel.getClass();
        } else if (newState == 0) {
            panel.getClass();
        }
    }
}
