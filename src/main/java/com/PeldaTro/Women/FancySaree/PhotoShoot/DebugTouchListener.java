/*
 * Drags, scales and rotates the view it listens to, and prints the x coordinate of each
 * first-finger touch. Each event reaches the ScaleDetector first, and its DebugTransformListener
 * handles two-finger scaling, rotation and focus movement. onTouch then drags the view with one
 * finger, but only while no scale gesture is in progress. Both paths move the view through
 * translateView.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.view.MotionEvent;
import android.view.View;

import app.clicks.FloatMatrix;

public final class DebugTouchListener implements View.OnTouchListener {
    public float lastX;
    public float lastY;
    public final ScaleDetector gestureDetector = new ScaleDetector(new DebugTransformListener());
    public int activePointerId = -1;

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent event) {
        ScaleDetector scaleDetector = this.gestureDetector;
        scaleDetector.onTouchEvent(v, event);
        int action = event.getAction();
        // This gives the masked action, so the cases match the plain MotionEvent codes: 0 down, 1
        // up, 2 move, 3 cancel and 6 secondary pointer up.
        int actionCode = action & event.getActionMasked();
        switch (actionCode) {
            case 0:
                System.out.println("touch value" + event.getX());
                float x = event.getX();
                this.lastX = x;
                float y = event.getY();
                this.lastY = y;
                int pointerId = event.getPointerId(0);
                this.activePointerId = pointerId;
                break;
            case 1:
            case 3:
                this.activePointerId = -1;
                break;
            case 2:
                // Coordinates are in the view's own space, which moves with the view, so the
                // offset from the down point is the distance left to cover. For example, a down at
                // (50,50) and a move to (60,50) give dx 10, and after the view shifts the finger
                // reads 50 again.
                int pointerIndex = event.findPointerIndex(this.activePointerId);
                if (pointerIndex != -1) {
                    float currX = event.getX(pointerIndex);
                    float currY = event.getY(pointerIndex);
                    if (!scaleDetector.inProgress) {
                        float dx = currX - this.lastX;
                        float dy = currY - this.lastY;
                        translateView(v, dx, dy);
                    }
                }
                break;
            case 6:
                // The tracked pointer went up: continue with the other one
                int pointerIndex2 = (65280 & action) >> 8;
                int pointerId2 = event.getPointerId(pointerIndex2);
                if (pointerId2 == this.activePointerId) {
                    int newPointerIndex = pointerIndex2 == 0 ? 1 : 0;
                    float x2 = event.getX(newPointerIndex);
                    this.lastX = x2;
                    float y2 = event.getY(newPointerIndex);
                    this.lastY = y2;
                    int pointerId3 = event.getPointerId(newPointerIndex);
                    this.activePointerId = pointerId3;
                    break;
                }
                break;
        }
        return true;
    }

    /**
     * Adds a view-local delta to the view's translation. mapVectors applies the view's scale and
     * rotation but not its translation, so at scale 2 a delta of (10,0) moves the view 20 in its
     * parent.
     */
    public static void translateView(View view, float dx, float dy) {
        float[] delta = {dx, dy};
        view.getMatrix().mapVectors(delta);
        float currX = view.getTranslationX();
        view.setTranslationX(currX + delta[0]);
        float currY = view.getTranslationY();
        view.setTranslationY(currY + delta[1]);
    }

    public final class DebugTransformListener extends ScaleDetector.ScaleGestureListener {
        public final FloatMatrix rotationVector = new FloatMatrix();
        public float pivotX;
        public float pivotY;

        @Override
        public void onScale(View view, ScaleDetector detector) {
            float scaleFactor = detector.getScaleFactor();
            float rotation = FloatMatrix.angleBetween(this.rotationVector, detector.rotationVector);
            float dx = detector.focusX - this.pivotX;
            float dy = detector.focusY - this.pivotY;
            // Move the pivot without letting the view jump on screen
            if (view.getPivotX() != this.pivotX || view.getPivotY() != this.pivotY) {
                // These points record where the local origin lands in the parent before and after
                // the pivot change. Subtracting the difference from the translation keeps the view
                // in place.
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
            DebugTouchListener.translateView(view, dx, dy);
            // The uniform scale stays within 0.3 to 4.0, so 3.5 × 1.2 = 4.2 becomes 4.0. scaleX
            // drives both axes.
            float sx2 = Math.max(0.3f, Math.min(4.0f, view.getScaleX() * scaleFactor));
            view.setScaleX(sx2);
            view.setScaleY(sx2);
            float angle = view.getRotation() + rotation;
            // One turn brings the sum back into -180..180, so 170 + 20 = 190 becomes -170.
            if (angle > 180.0f) {
                angle -= 360.0f;
            } else if (angle < -180.0f) {
                angle += 360.0f;
            }
            view.setRotation(angle);
        }

        @Override
        public void onScaleBegin(ScaleDetector detector) {
            this.pivotX = detector.focusX;
            this.pivotY = detector.focusY;
            this.rotationVector.set(detector.rotationVector);
        }
    }
}
