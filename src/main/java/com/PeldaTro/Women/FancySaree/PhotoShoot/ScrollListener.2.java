package com.PeldaTro.Women.FancySaree.PhotoShoot;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Its state-change callback is empty, so adding it does not change scrolling behavior.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Callback method to be invoked when RecyclerView's scroll state changes.
     *
     * @param recyclerView The RecyclerView whose scroll state has changed.
     * @param newState     The updated scroll state. One of
     *                     #SCROLL_STATE_IDLE,
     *                     #SCROLL_STATE_DRAGGING or
     *                     #SCROLL_STATE_SETTLING.
     */
    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

    }
}
