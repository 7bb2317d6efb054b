/*
 * Scroll listener whose state-change callback has an empty body, so scrolling behaviour is
 * unchanged.
 */
package app.clicks;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class WallpaperScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

    }
}
