package com.PeldaTro.Women.FancySaree.PhotoShoot;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Ignores every scroll state change, so adding it does not alter scrolling.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int i) {
    }
}
