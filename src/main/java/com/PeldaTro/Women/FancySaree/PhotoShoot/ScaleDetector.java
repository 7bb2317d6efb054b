package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.view.MotionEvent;
import android.view.View;

import app.clicks.FloatMatrix;

/**
 * Two-finger pinch and rotate detector for the touch listeners: follows the first two pointers,
 * their midpoint (focusX, focusY), the vector from the first to the second (rotationVector) and
 * the change of their distance since the gesture began (getScaleFactor), all in the touched view's
 * own coordinates: as the listeners scale the view, the change since the start is what is left to
 * apply.
 */
public final class ScaleDetector {
    public final ScaleGestureListener listener;
    public boolean inProgress;
    public float focusX;
    public float focusY;
    public final FloatMatrix rotationVector = new FloatMatrix();
    public float previousSpan;
    public float currentSpan;

    public ScaleDetector(ScaleGestureListener listener) {
        this.listener = listener;
    }

    public float getScaleFactor() {
        // This is the ratio of the current span to the span at the start, or 1 if the fingers
        // began at one point. For example, a 100 px start and 150 px now gives 1.5.
        return previousSpan > 0 ? currentSpan / previousSpan : 1f;
    }

    public boolean onTouchEvent(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // ACTION_POINTER_UP with two pointers still counts the lifting finger, so pointers < 2
        // alone would miss it.
        int pointers = event.getPointerCount();
        // The gesture ends as soon as fewer than two fingers remain.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || pointers < 2
                || (action == MotionEvent.ACTION_POINTER_UP && pointers == 2)) {
            inProgress = false;
            return false;
        }
        // Only pointers 0 and 1 are used; a third finger is ignored.
        focusX = (event.getX(0) + event.getX(1)) / 2;
        focusY = (event.getY(0) + event.getY(1)) / 2;
        rotationVector.set(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
        currentSpan = (float) Math.hypot(rotationVector.x, rotationVector.y);
        if (!inProgress) {
            inProgress = true;
            // The first two-finger event fixes the base span and only begins the gesture; onScale
            // fires from the next move.
            previousSpan = currentSpan;
            listener.onScaleBegin(this);
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Other actions, such as a third finger landing, update the fields without calling
            // onScale.
            listener.onScale(view, this);
        }
        return true;
    }

    public abstract static class ScaleGestureListener {
        public abstract void onScaleBegin(ScaleDetector detector);

        public abstract void onScale(View view, ScaleDetector detector);
    }
}
