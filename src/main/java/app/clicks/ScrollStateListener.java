/*
 * Watches a RecyclerView's scroll state on behalf of a GalleryAdapter, with separate branches for
 * state 1, RecyclerView.SCROLL_STATE_DRAGGING, and state 0, SCROLL_STATE_IDLE.
 */
package app.clicks;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.GalleryAdapter;

public final class ScrollStateListener extends RecyclerView.OnScrollListener {
    public final GalleryAdapter adapterHolder;

    public ScrollStateListener(GalleryAdapter galleryAdapter){
        adapterHolder=galleryAdapter;
    }

    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int i) {
        if (i == 1) {
            adapterHolder.getClass();
        } else if (i == 0) {
            adapterHolder.getClass();
        }
    }
}
