/*
 * Scroll listener bound to a SuitGalleryAdapter; its state callback compares the new state with 1
 * and 0 but changes nothing in either case.
 */
package app.clicks;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollStateListener3 extends RecyclerView.OnScrollListener {

    public final SuitGalleryAdapter controller;

    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView,
            int state) {
        if (state == 1) {
        } else if (state == 0) {
        }

    }

    public ScrollStateListener3(SuitGalleryAdapter adapter) {
        super();
        this.controller = adapter;
    }
}
