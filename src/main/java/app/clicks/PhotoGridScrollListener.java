/*
 * Scroll listener with an empty onScrollStateChanged, so attaching it changes nothing about
 * scrolling.
 */
package app.clicks;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class PhotoGridScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int i) {}
}
