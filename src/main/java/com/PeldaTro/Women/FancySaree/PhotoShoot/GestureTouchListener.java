/*
 * Lets one finger drag the view and two fingers move, scale and rotate it. onTouch passes every
 * event to the ScaleDetector, and its TransformListener applies the two-finger changes. onTouch
 * then handles a single-finger drag, which moves the view only while the detector reports no
 * gesture in progress. Both paths shift the view through translateView, which turns view-local
 * deltas into translation.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.view.MotionEvent;
import android.view.View;

import app.clicks.FloatMatrix;

public final class GestureTouchListener implements View.OnTouchListener {
    public float lastX;
    public float lastY;
    public final ScaleDetector gestureDetector = new ScaleDetector(new TransformListener());
    /**
     * Id of the pointer being followed. The value -1 makes findPointerIndex return -1, so move
     * events are ignored until the next down.
     */
    public int activePointerId = -1;

    public final class TransformListener extends ScaleDetector.ScaleGestureListener {
        /**
         * Finger vector copied at gesture start; each rotation angle is measured from it.
         */
        public final FloatMatrix rotationVector = new FloatMatrix();
        public float pivotX;
        public float pivotY;

        @Override
        public void onScale(View view, ScaleDetector detector) {
            float scaleFactor = detector.getScaleFactor();
            // Angle from the starting finger vector to the current one, added to the view's
            // present rotation on every call.
            float rotation = FloatMatrix.angleBetween(this.rotationVector, detector.rotationVector);
            float dx = detector.focusX - this.pivotX;
            float dy = detector.focusY - this.pivotY;
            // Move the pivot without letting the view jump on screen
            if (view.getPivotX() != this.pivotX || view.getPivotY() != this.pivotY) {
                float[] mapBefore = {0.0f, 0.0f};
                view.getMatrix().mapPoints(mapBefore);
                view.setPivotX(this.pivotX);
                view.setPivotY(this.pivotY);
                float[] mapAfter = {0.0f, 0.0f};
                view.getMatrix().mapPoints(mapAfter);
                float offsetX = mapAfter[0] - mapBefore[0];
                float offsetY = mapAfter[1] - mapBefore[1];
                view.setTranslationX(view.getTranslationX() - offsetX);
                view.setTranslationY(view.getTranslationY() - offsetY);
            }
            GestureTouchListener.translateView(view, dx, dy);
            // The uniform scale stays within 0.2 to 4.0, so 0.25 × 0.5 = 0.125 becomes 0.2. scaleX
            // drives both axes.
            float sx2 = Math.max(0.2f, Math.min(4.0f, view.getScaleX() * scaleFactor));
            view.setScaleX(sx2);
            view.setScaleY(sx2);
            float angle = view.getRotation() + rotation;
            if (angle > 180.0f) {
                angle -= 360.0f;
            } else if (angle < -180.0f) {
                angle += 360.0f;
            }
            view.setRotation(angle);
        }

        @Override
        public void onScaleBegin(ScaleDetector detector) {
            // The focus at gesture start becomes the pivot and the origin of the focus offsets in
            // onScale.
            this.pivotX = detector.focusX;
            this.pivotY = detector.focusY;
            this.rotationVector.set(detector.rotationVector);
        }
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent event) {
        // The detector sees each event first, so inProgress is already current when the move case
        // reads it.
        ScaleDetector scaleDetector = this.gestureDetector;
        scaleDetector.onTouchEvent(view, event);
        int action = event.getAction();
        int actionCode = action & event.getActionMasked();
        switch (actionCode) {
            case 0:
                float x1 = event.getX();
                this.lastX = x1;
                float y1 = event.getY();
                this.lastY = y1;
                int i = event.getPointerId(0);
                this.activePointerId = i;
                break;
            case 1:
            case 3:
                this.activePointerId = -1;
                break;
            case 2:
                int pointerIndex = event.findPointerIndex(this.activePointerId);
                if (pointerIndex != -1) {
                    float currX = event.getX(pointerIndex);
                    float currY = event.getY(pointerIndex);
                    if (!scaleDetector.inProgress) {
                        // lastX is not updated on moves, so this stays the distance left to the
                        // down point. Coordinates are view-local and travel with the view, so
                        // after the shift the finger reads the old point again.
                        float dx = currX - this.lastX;
                        float dy = currY - this.lastY;
                        translateView(view, dx, dy);
                    }
                }
                break;
            case 6:
                // The tracked pointer went up: continue with the other one
                int pointerIndex2 = (65280 & action) >> 8;
                int pointerId = event.getPointerId(pointerIndex2);
                if (pointerId == this.activePointerId) {
                    // The other of the first two pointers takes over, so index 0 lifting hands
                    // tracking to index 1.
                    int newPointerIndex = pointerIndex2 == 0 ? 1 : 0;
                    float x2 = event.getX(newPointerIndex);
                    this.lastX = x2;
                    float y2 = event.getY(newPointerIndex);
                    this.lastY = y2;
                    int i2 = event.getPointerId(newPointerIndex);
                    this.activePointerId = i2;
                    break;
                }
                break;
        }
        // Consuming every event keeps the rest of each gesture coming to this listener.
        return true;
    }

    public static void translateView(View view, float dx, float dy) {
        float[] delta = {dx, dy};
        view.getMatrix().mapVectors(delta);
        float currX = view.getTranslationX();
        view.setTranslationX(currX + delta[0]);
        float currY = view.getTranslationY();
        view.setTranslationY(currY + delta[1]);
    }
}
