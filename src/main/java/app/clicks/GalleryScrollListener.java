package app.clicks;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener with no behaviour. Scroll state changes are ignored.
 */
public final class GalleryScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView,
            int state) {
    }
}
