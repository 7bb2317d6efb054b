/*
 * Scroll listener built with a wallpaper adapter and a recycler view. When the scroll state
 * changes, it queries the vertical scrollbar position of the stored view rather than the one
 * passed in.
 */
package app.clicks;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScrollListener2 extends androidx.recyclerview.widget.RecyclerView.OnScrollListener {

    public final WallpaperAdapter adapter;
    public final RecyclerView recyclerView;


    public RecyclerScrollListener2(WallpaperAdapter adapter, RecyclerView recyclerView) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {

        this.recyclerView.getVerticalScrollbarPosition();

    }
}
