package callback;

import android.view.ViewTreeObserver;

/**
 * Carries the layout listener that started a mask task, so the task can reach its screen.
 */
public final class MotionHolder {
    /**
     * Set once, at construction.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener listener;

    public MotionHolder(ViewTreeObserver.OnGlobalLayoutListener listener) {
        this.listener = listener;
    }
}
