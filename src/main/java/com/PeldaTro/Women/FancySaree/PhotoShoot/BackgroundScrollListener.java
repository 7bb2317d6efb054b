/*
 * Scroll listener whose state-change callback is empty, so adding it to a RecyclerView changes
 * nothing.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class BackgroundScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
    }
}
