/*
 * Reacts to scroll state changes of a RecyclerView for a BackgroundAdapter2. In the dragging and
 * idle states it only dereferences that adapter, which throws NullPointerException if the adapter
 * is null. The settling state does nothing.
 */
package app.clicks;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.BackgroundAdapter2;

public final class ScrollStateListener2 extends RecyclerView.OnScrollListener {
    public final BackgroundAdapter2 catalogOwner;

    public ScrollStateListener2(BackgroundAdapter2 catalogOwner) {
        this.catalogOwner = catalogOwner;
    }

    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        BackgroundAdapter2 catalogOwner = this.catalogOwner;

        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            catalogOwner.getClass();
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            catalogOwner.getClass();
        }
    }


}
