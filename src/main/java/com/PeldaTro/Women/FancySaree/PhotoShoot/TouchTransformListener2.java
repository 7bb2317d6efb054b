/*
 * Drags, pinches and rotates the attached view. Each event first goes to a ScaleDetector. Its
 * listener applies two-finger scale, rotation and pivot changes, and one-finger drags are skipped
 * while that gesture runs. A first finger down also clears edit mode on the landView stickers,
 * hides the sticker controls and switches the static landView panels to the photo controls.
 * Pointer tracking uses activePointerId and lastTouch, which ACTION_DOWN sets, ACTION_POINTER_UP
 * may hand to another finger, and ACTION_UP or ACTION_CANCEL resets.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.view.MotionEvent;
import android.view.View;

import app.clicks.AppState;
import app.clicks.FloatMatrix;

public final class TouchTransformListener2 implements View.OnTouchListener {

    /**
     * -1 means no finger is tracked, so moves are ignored until the next ACTION_DOWN.
     */
    public int activePointerId = -1;
    /**
     * The detector's inProgress flag is what blocks one-finger dragging during a pinch.
     */
    public final ScaleDetector gestureDetector = new ScaleDetector(new TransformGestureListener());
    public float lastTouchX;
    public float lastTouchY;

    /**
     * mapVectors applies the view's scale and rotation but not its translation, turning a local
     * delta into a parent-space shift. For example, at scale 2 a 5 px move shifts the view by 10
     * px.
     */
    public static void translateView(View view, float dx, float dy) {
        float[] points = new float[]{dx, dy};
        view.getMatrix().mapVectors(points);
        view.setTranslationX(view.getTranslationX() + points[0]);
        view.setTranslationY(view.getTranslationY() + points[1]);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Called first so the detector's state is current before the drag branch reads inProgress.
        gestureDetector.onTouchEvent(v, event);

        int action = event.getAction();
        // The masked action ANDed with the full action equals the masked action, so the cases
        // compare bare action codes.
        switch (event.getActionMasked() & action) {
            // Track finger #1
            case MotionEvent.ACTION_MOVE: {
                // A -1 index means the tracked finger is not in this event, and the move is
                // skipped. lastTouch is left alone, so the offset is taken from the down point in
                // view-local coordinates.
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
                // Pulls the lifted pointer's index out of the action's pointer-index bits.
                int activeIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                int activePointerId = event.getPointerId(activeIndex);
                if (activePointerId == this.activePointerId) {
                    // Switches to index 1 or 0, whichever is not lifting. Reloading lastTouch from
                    // that finger keeps the view from jumping.
                    int newActiveIndex = activeIndex == 0 ? 1 : 0;
                    lastTouchX = event.getX(newActiveIndex);
                    lastTouchY = event.getY(newActiveIndex);
                    this.activePointerId = event.getPointerId(newActiveIndex);
                }
                break;
            }

            // New finger on screen
            case MotionEvent.ACTION_DOWN:

                if (landView.selectedSticker != null) {
                    landView.selectedSticker.setInEdit(false);
                }

                if (landView.selectedTextSticker != null) {
                    landView.selectedTextSticker.setInEdit(false);
                }

                // Touching the photo hides the sticker controls and shows the photo scroll panel
                // instead of the opacity one.
                landView.stickerControls.setVisibility(View.GONE);

                landView.photoScroll.setVisibility(View.VISIBLE);
                landView.opacityScroll.setVisibility(View.GONE);

                landView.opacityLabel.setText("Foto Opacity");


                landView.modeTitle.setText("Photo");
                // A maxHeight of 1 shows the closed lock icon. Other values show the open one.
                if (AppState.maxHeight == 1) {
                    landView.backgroundLockIcon.setImageResource(R.drawable.ic_lock_white_24dp);
                } else {
                    landView.backgroundLockIcon.setImageResource(R.drawable.ic_lock_open_white_24dp);
                }

                System.out.println("touch value" + event.getX());
                float x = event.getX();
                float y = event.getY();

                lastTouchX = x;
                lastTouchY = y;
                // The first pointer of the down event is the one tracked for dragging.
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
     * onScaleBegin saves the starting focus point and rotation vector. Each onScale call works out
     * translation and rotation relative to those saved values.
     */
    public final class TransformGestureListener
            extends ScaleDetector.ScaleGestureListener {

        public float pivotX;
        public float pivotY;
        public final FloatMatrix previousVector = new FloatMatrix();

        @Override
        public final void onScale(View v, ScaleDetector detector) {

            float scale = detector.getScaleFactor();
            // The rotation applied is the angle from the vector saved at gesture start to the
            // current one.
            float rotation = FloatMatrix.angleBetween(previousVector,
                    detector.rotationVector);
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
            // Clamped to 0.3–4.0. For example, a scale of 0.4 times a factor of 0.5 gives 0.2,
            // which becomes 0.3.
            scale2 = Math.max(0.3f, Math.min(4.0f, scale2));
            v.setScaleX(scale2);
            v.setScaleY(scale2);

            // Rotation
            float rotation2 = v.getRotation() + rotation;
            // Keeps the angle within -180..180. For example, -175 - 10 = -185 becomes 175.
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
