/*
 * Turns touch events into a two-finger gesture for a MultiTouchListener. Each event with at least
 * two pointers recomputes the midpoint of the first two pointers, the vector between them and
 * their distance. The first such event records the starting distance and calls onScaleBegin, and
 * later events call onScale. An event with fewer than two pointers, or a pointer up, up or cancel,
 * ends the gesture, so the next two-finger event starts a new one.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

/**
 * Follows a two-finger gesture: the focus between the fingers, the vector from the first finger to
 * the second and the spread against the gesture's start. The gesture ends when a finger lifts.
 */
public final class MultiTouchDetector {
    public final MultiTouchListener listener;
    public boolean inProgress;
    public float focusX;
    public float focusY;
    public final VectorAngle currentVector = new VectorAngle();
    private float startSpan;
    private float currentSpan;

    public abstract static class MultiTouchListener {
        public abstract void onScaleBegin(MultiTouchDetector multiTouchDetector);

        public abstract void onScale(View view, MultiTouchDetector multiTouchDetector);
    }

    public MultiTouchDetector(MultiTouchListener listener) {
        this.listener = listener;
    }

    public float getScaleFactor() {
        // For example, a start of 100 px and a current span of 150 px give 1.5; a zero start span
        // returns 1, so there is no division by zero.
        return startSpan > 0 ? currentSpan / startSpan : 1;
    }

    public boolean onTouchEvent(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // Only pointers 0 and 1 are read below, so a count under two has nothing to measure.
        if (event.getPointerCount() < 2 || action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL) {
            inProgress = false;
            return true;
        }
        float dx = event.getX(1) - event.getX(0);
        float dy = event.getY(1) - event.getY(0);
        focusX = event.getX(0) + dx / 2;
        focusY = event.getY(0) + dy / 2;
        currentVector.set(dx, dy);
        currentSpan = (float) Math.hypot(dx, dy);
        if (!inProgress) {
            inProgress = true;
            // The start span is taken only when a gesture begins, so the scale factor of the first
            // callback is always 1.
            startSpan = currentSpan;
            listener.onScaleBegin(this);
        } else {
            listener.onScale(view, this);
        }
        return true;
    }
}
