/*
 * Scroll listener bound to a PhotoHostActivity and a RecyclerView. On each scroll state change it
 * reads the recycler's vertical scrollbar position and calls getClass on the host, and it changes
 * no state.
 */
package app.clicks;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.PhotoHostActivity;

public final class PhotoScrollListener2 extends RecyclerView.OnScrollListener {
    public final PhotoHostActivity host;
    public final RecyclerView recycler;

    public PhotoScrollListener2(PhotoHostActivity host, RecyclerView recycler) {
        this.host = host;
        this.recycler = recycler;
    }

    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
        recycler.getVerticalScrollbarPosition();
        host.getClass();
    }
}
