/*
 * Scroll listener for the frame grid; its scroll-state callback is empty, so scrolling triggers no
 * extra work.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class FrameScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
    }
}
