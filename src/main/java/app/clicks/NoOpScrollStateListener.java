/*
 * A scroll listener whose scroll-state callback does nothing, so adding it changes nothing beyond
 * the base class defaults.
 */
package app.clicks;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class NoOpScrollStateListener extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
    }
}
