/*
 * Claims every touch on its RecyclerView; with the inherited empty onTouchEvent, no gesture
 * reaches the items or scrolling.
 */
package app.clicks;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class NoTouchInterceptor extends RecyclerView.SimpleOnItemTouchListener {
    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent ev) {
        return true;
    }
}
