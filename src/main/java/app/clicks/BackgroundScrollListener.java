/*
 * Scroll-state listener for a RecyclerView that holds a BackgroundAdapter and checks the new state
 * for dragging or idle.
 */
package app.clicks;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.BackgroundAdapter;

public final class BackgroundScrollListener extends RecyclerView.OnScrollListener {
    public final BackgroundAdapter scrollTarget;

    public BackgroundScrollListener(BackgroundAdapter adapter) {
        scrollTarget = adapter;
    }

    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
        final BackgroundAdapter scrollTarget = this.scrollTarget;
        // Neither branch changes any state. Each only calls getClass on the adapter, which throws
        // NullPointerException when the adapter is null.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            scrollTarget.getClass();
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            scrollTarget.getClass();
        }
    }
}
