/*
 * Moves, scales and rotates the view it is attached to in response to touch. Every event first
 * goes to a ScaleDetector. Its listener handles two-finger pinch and rotate by changing pivot,
 * scale and rotation. onTouch itself handles one-finger drag, which it skips while the detector
 * reports a gesture in progress. A new first finger also clears edit mode on the ColorsView
 * stickers and shows the photo lock panel. The static ColorsView fields therefore act as shared UI
 * state that touching the photo resets.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.view.MotionEvent;
import android.view.View;

import app.clicks.AppState;
import app.clicks.FloatMatrix;

public final class ColorsTouchTransformListener implements View.OnTouchListener {

    /**
     * -1 means no finger is tracked. ACTION_DOWN sets it, ACTION_UP and ACTION_CANCEL clear it,
     * and ACTION_POINTER_UP may hand it to another finger.
     */
    public int activePointerId = -1;
    public final ScaleDetector gestureDetector = new ScaleDetector(new ColorsTransformGestureListener());
    public float lastTouchX;
    public float lastTouchY;

    /**
     * Maps the delta as a vector through the view's matrix, which applies scale and rotation but
     * not translation. A local delta becomes a parent-space shift this way. For example, at scale
     * 2 a 5 px finger move gives a 10 px translation.
     */
    public static void translateView(View view, float dx, float dy) {
        float[] points = new float[]{dx, dy};
        view.getMatrix().mapVectors(points);
        view.setTranslationX(view.getTranslationX() + points[0]);
        view.setTranslationY(view.getTranslationY() + points[1]);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Runs before the switch so that inProgress already reflects this event when the drag
        // branch checks it.
        gestureDetector.onTouchEvent(v, event);

        int action = event.getAction();
        // ANDing the masked action with the raw action leaves the masked value, so pointer-index
        // bits never reach the cases.
        switch (event.getActionMasked() & action) {
            // Track finger #1
            case MotionEvent.ACTION_MOVE: {
                // findPointerIndex gives -1 when the tracked id is absent, for example after
                // ACTION_UP set it to -1. The move is then ignored. lastTouch is not updated, so
                // the drag is measured from the down point in view-local coordinates.
                int pointerIndex = event.findPointerIndex(activePointerId);
                if (pointerIndex != -1) {
                    float x = event.getX(pointerIndex);
                    float y = event.getY(pointerIndex);

                    // Don't move if we're busy scaling/rotating
                    if (!gestureDetector.inProgress) {
                        translateView(v, x - lastTouchX, y - lastTouchY);
                    }
                }
                break;
            }

            // Choose a new pointer
            case MotionEvent.ACTION_POINTER_UP: {
                // The pointer index of the lifted finger is packed into the action's upper bits.
                int activeIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                int activePointerId = event.getPointerId(activeIndex);
                if (activePointerId == this.activePointerId) {
                    // Only indices 0 and 1 are considered. Resetting lastTouch to the remaining
                    // finger keeps the view from jumping by the distance between the two fingers.
                    int newActiveIndex = activeIndex == 0 ? 1 : 0;
                    lastTouchX = event.getX(newActiveIndex);
                    lastTouchY = event.getY(newActiveIndex);
                    this.activePointerId = event.getPointerId(newActiveIndex);
                }
                break;
            }

            // New finger on screen
            case MotionEvent.ACTION_DOWN:
                if(ColorsView.activeBitmapSticker != null) {
                    ColorsView.activeBitmapSticker.setInEdit(false);
                }

                if(ColorsView.activeSticker != null) {
                    ColorsView.activeSticker.setInEdit(false);
                }

                ColorsView.lockLabel.setText("Photo Lock");
                // A maxHeight of 1 selects the closed lock icon. Any other value selects the open
                // one.
                if(AppState.maxHeight == 1) {
                    ColorsView.photoLockIcon.setImageResource(R.drawable.ic_lock_white_24dp);
                } else    {
                    ColorsView.photoLockIcon.setImageResource(R.drawable.ic_lock_open_white_24dp);
                }

                ColorsView.opacityLabel.setText("Foto Opacity");

                // Shows the lock panel and hides the opacity and secondary panels, so a tap on the
                // photo always returns the toolbar to this panel.
                ColorsView.lockScrollView.setVisibility(View.VISIBLE);
                ColorsView.opacityScrollView.setVisibility(View.GONE);
                ColorsView.secondaryScrollView.setVisibility(View.GONE);


                System.out.println("touch value" + event.getX());
                float x = event.getX();
                float y = event.getY();

                if(ColorsView.activeBitmapSticker != null) {
                    ColorsView.activeBitmapSticker.setInEdit(false);
                }

                lastTouchX = x;
                lastTouchY = y;
                // Only the first pointer of the down event becomes the tracked finger.
                activePointerId = event.getPointerId(0);
                break;

            case MotionEvent.ACTION_CANCEL:
                activePointerId = -1;
                break;

            case MotionEvent.ACTION_UP:
                activePointerId = -1;
                break;
        }


        return true;
    }

    /**
     * onScaleBegin records the gesture's starting focus point and rotation vector. onScale
     * measures each step against those saved values.
     */
    public final class ColorsTransformGestureListener extends ScaleDetector.ScaleGestureListener {

        public float pivotX;
        public float pivotY;
        public final FloatMatrix previousVector = new FloatMatrix();


        @Override
        public final void onScale(View v, ScaleDetector detector) {
            float scale = detector.getScaleFactor();
            // The rotation is the angle from the vector saved at gesture start to the detector's
            // current one.
            float rotation = FloatMatrix.angleBetween(previousVector, detector.rotationVector);
            float dx = detector.focusX - pivotX;
            float dy = detector.focusY - pivotY;

            // Change pivot point
            if (v.getPivotX() != pivotX || v.getPivotY() != pivotY) {
                float[] prevPoint = new float[] {0.0f, 0.0f};
                v.getMatrix().mapPoints(prevPoint);
                v.setPivotX(pivotX);
                v.setPivotY(pivotY);
                float[] currPoint = new float[] {0.0f, 0.0f};
                v.getMatrix().mapPoints(currPoint);
                float offsetX = currPoint[0] - prevPoint[0];
                float offsetY = currPoint[1] - prevPoint[1];
                v.setTranslationX(v.getTranslationX() - offsetX);
                v.setTranslationY(v.getTranslationY() - offsetY);
            }

            // Translation
            translateView(v, dx, dy);

            // Scale
            float scale2 = v.getScaleX() * scale;
            // Clamped to 0.1–4.0. For example, a current scale of 3.0 times a factor of 1.5 gives
            // 4.5, which becomes 4.0.
            scale2 = Math.max(0.1f, Math.min(4.0f, scale2));
            v.setScaleX(scale2);
            v.setScaleY(scale2);

            // Rotation
            float rotation2 = v.getRotation() + rotation;
            // Wraps the angle into -180..180. For example, 170 + 20 = 190 becomes -170.
            if (rotation2 > 180.0f) {
                rotation2 -= 360.0f;
            } else if (rotation2 < -180.0f) {
                rotation2 += 360.0f;
            }
            v.setRotation(rotation2);
        }


        @Override
        public final void onScaleBegin(ScaleDetector detector) {
            pivotX = detector.focusX;
            pivotY = detector.focusY;
            previousVector.set(detector.rotationVector);
        }
    }
}
