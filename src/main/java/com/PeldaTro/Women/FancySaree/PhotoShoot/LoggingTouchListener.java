/*
 * Drags, scales and rotates the view it listens to, and writes positions and deltas to the debug
 * log along the way. Every event goes to the ScaleDetector first, and its LoggingTransformListener
 * handles two-finger scaling, rotation and focus movement. onTouch then drags with one finger only
 * when no scale gesture is running, and it triggers the view's click on each first-finger down.
 * Both paths move the view through translateView.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import app.clicks.FloatMatrix;

public final class LoggingTouchListener implements View.OnTouchListener {
    public float lastX;
    public float lastY;
    public final ScaleDetector gestureDetector = new ScaleDetector(new LoggingTransformListener());
    /**
     * The value -1 means no pointer is followed, so move events do nothing until the next down.
     */
    public int activePointerId = -1;

    public final class LoggingTransformListener extends ScaleDetector.ScaleGestureListener {
        public final FloatMatrix rotationVector = new FloatMatrix();
        public float pivotX;
        public float pivotY;

        @Override
        public void onScale(View view, ScaleDetector detector) {
            float scaleFactor = detector.getScaleFactor();
            float rotation = FloatMatrix.angleBetween(this.rotationVector, detector.rotationVector);
            // Focus movement since the gesture began, in view coordinates. A pivot of (100,100)
            // and a focus of (110,95) give (10,-5).
            float dx = detector.focusX - this.pivotX;
            float dy = detector.focusY - this.pivotY;
            Log.d("info.deltaX: " + dx, "info.deltaY: " + dy);
            // Move the pivot without letting the view jump on screen
            if (view.getPivotX() != this.pivotX || view.getPivotY() != this.pivotY) {
                // Mapping the local origin before and after changing the pivot shows how far the
                // view would jump. That distance is taken off the translation.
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
            LoggingTouchListener.translateView(view, dx, dy);
            // The uniform scale stays within 0.5 to 4.0, so 0.6 × 0.5 = 0.3 becomes 0.5. scaleX
            // drives both axes.
            float sx2 = Math.max(0.5f, Math.min(4.0f, view.getScaleX() * scaleFactor));
            view.setScaleX(sx2);
            view.setScaleY(sx2);
            float angle = view.getRotation() + rotation;
            // One turn brings the sum back into -180..180, so -175 - 10 = -185 becomes 175.
            if (angle > 180.0f) {
                angle -= 360.0f;
            } else if (angle < -180.0f) {
                angle += 360.0f;
            }
            view.setRotation(angle);
        }

        @Override
        public void onScaleBegin(ScaleDetector detector) {
            // The focus at gesture start becomes the pivot that onScale moves the view to.
            this.pivotX = detector.focusX;
            this.pivotY = detector.focusY;
            Log.d("info.mPivotY: " + this.pivotX, "info.mPivotY: " + this.pivotY);
            this.rotationVector.set(detector.rotationVector);
        }
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent event) {
        ScaleDetector scaleDetector = this.gestureDetector;
        scaleDetector.onTouchEvent(view, event);
        int action = event.getAction();
        // Masked action code: 0 down, 1 up, 2 move, 3 cancel and 6 secondary pointer up.
        int actionCode = action & event.getActionMasked();
        switch (actionCode) {
            case 0:
                float x1 = event.getX();
                this.lastX = x1;
                float y1 = event.getY();
                this.lastY = y1;
                // Fires the view's click handling on every first-finger down, before any drag.
                view.performClick();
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
                    Log.d("currY: " + currY, "currX: " + currX);
                    Log.d("mPrevX: " + this.lastX, "mPrevY: " + this.lastY);
                    if (!scaleDetector.inProgress) {
                        // lastX stays at the down point. Coordinates are view-local and travel
                        // with the view, so this is the distance still to cover.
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
                    // The other of the first two pointers takes over as the reference.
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
        return true;
    }

    public static void translateView(View view, float dx, float dy) {
        float[] delta = {dx, dy};
        Log.d("deltaVectorX: " + delta[1], "deltaVector1: " + delta[0]);
        // Turns the view-local delta into a parent-space offset by applying the view's scale and
        // rotation, without its translation. At scale 2, (10,0) becomes (20,0).
        view.getMatrix().mapVectors(delta);
        Log.d("translaXX:: " + view.getTranslationX(), "deltaVector:: " + delta[0]);
        Log.d("total translaXX:: " + (view.getTranslationX() + delta[0]), "total translaXX:: " + (view.getTranslationX() + delta[0]));
        float currX = view.getTranslationX();
        view.setTranslationX(currX + delta[0]);
        float currY = view.getTranslationY();
        view.setTranslationY(currY + delta[1]);
        Log.d("translaXX:: " + view.getTranslationX(), "translaYY:: " + view.getTranslationY());
        Log.d("translatotalXX:: " + view.getTranslationX() + delta[0], "translatoatalYY:: " + view.getTranslationY() + delta[1]);
    }
}
