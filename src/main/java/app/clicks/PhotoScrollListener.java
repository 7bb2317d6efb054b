/*
 * Scroll-state listener for a RecyclerView that holds a PhotoAdapter and checks the new state for
 * dragging or idle.
 */
package app.clicks;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.PhotoAdapter;

public final class PhotoScrollListener extends RecyclerView.OnScrollListener {
    public final PhotoAdapter scrollOwner;

    public PhotoScrollListener(PhotoAdapter adapter) {
        scrollOwner = adapter;
    }

    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
        PhotoAdapter scrollOwner = this.scrollOwner;
        // Both branches only call getClass on the adapter, which throws NullPointerException if it
        // is null and otherwise changes nothing.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            scrollOwner.getClass();
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            scrollOwner.getClass();
        }
    }
}
