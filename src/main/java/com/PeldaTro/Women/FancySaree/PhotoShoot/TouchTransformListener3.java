/*
 * Lets a view be dragged with one finger and scaled and rotated with two. onTouch passes every
 * event to ScaleDetector, whose callbacks go to the inner ScaleRotateListener. It also tracks one
 * active pointer for dragging, and skips the drag while a scale gesture is in progress. On touch
 * down it takes edit mode off landframes' selected frames. Deltas are mapped through the view's
 * current matrix before being added to the translation, so movement follows the finger on a scaled
 * or rotated view.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.view.MotionEvent;
import android.view.View;

import app.clicks.FloatMatrix;

public final class TouchTransformListener3 implements View.OnTouchListener {
    /**
     * -1 marks that no pointer is being tracked.
     */
    public int activePointerId = -1;
    public float touchX, touchY;
    public final ScaleDetector scaleDetector = new ScaleDetector(new ScaleRotateListener());

    @Override
    public final boolean onTouch(View view,MotionEvent event) {
        // Runs first, so the view's click listener fires on every touch event, moves included.
        view.callOnClick();
        this.scaleDetector.onTouchEvent(view, event);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if (landframes.selectedFrame != null) {
                    landframes.selectedFrame.setInEdit(false);
                }
                if (landframes.selectedEditableFrame != null) {
                    landframes.selectedEditableFrame.setInEdit(false);
                }
                System.out.println("touch value" + event.getX());
                if (landframes.selectedFrame != null) {
                    landframes.selectedFrame.setInEdit(false);
                }
                // The down point is kept for the whole drag: the view moves under the finger, so
                // the finger's offset from this point in view coordinates is the movement still to
                // apply.
                this.touchX = event.getX();
                this.touchY = event.getY();
                this.activePointerId = event.getPointerId(0);
                break;


            case MotionEvent.ACTION_MOVE:
                int pointerIndex = event.findPointerIndex(this.activePointerId);
                // A tracked id that is missing from this event gives -1, and the move is skipped.
                if (pointerIndex != -1) {
                    float x = event.getX(pointerIndex);
                    float y = event.getY(pointerIndex);
                    if (!this.scaleDetector.inProgress) {
                        translateView(view, x - this.touchX, y - this.touchY);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                this.activePointerId = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                this.activePointerId = -1;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Masking with 65280 and shifting by 8 extracts the pointer index, as
                // MotionEvent.ACTION_POINTER_INDEX_MASK and ACTION_POINTER_INDEX_SHIFT do.
                int pointerIndex2 = (65280 & event.getAction()) >> 8;
                if (event.getPointerId(pointerIndex2) == this.activePointerId) {
                    // If the tracked finger lifted, tracking passes to another finger: index 0
                    // lifting picks 1, and any other index picks 0.
                    int i = pointerIndex2 == 0 ? 1 : 0;
                    this.touchX = event.getX(i);
                    this.touchY = event.getY(i);
                    this.activePointerId = event.getPointerId(i);
                    break;
                }
                break;
        }
        return true;
    }

    /**
     * The view's matrix includes its scale and rotation, so a 10 unit delta in view coordinates
     * becomes a 20 px translation on a view scaled 2x.
     */
    public static void translateView(View view, float x, float y) {
        float[] vector = new float[]{x, y};
        view.getMatrix().mapVectors(vector);
        view.setTranslationX(view.getTranslationX() + vector[0]);
        view.setTranslationY(view.getTranslationY() + vector[1]);
    }

    public final class ScaleRotateListener extends ScaleDetector.ScaleGestureListener {
        public float focusX, focusY;
        public final FloatMatrix startVector = new FloatMatrix();

        @Override
        public final void onScale(View view, ScaleDetector detector) {
            float scale = detector.getScaleFactor();
            float rotate = FloatMatrix.angleBetween(this.startVector, detector.rotationVector);
            // Movement of the focus point since onScaleBegin is applied as a drag.
            float translateX = detector.focusX - this.focusX;
            float translateY = detector.focusY - this.focusY;
            // Moving the pivot alone would make the view jump, so the shift of the view's origin,
            // measured before and after, is subtracted from the translation.
            if (!(view.getPivotX() == this.focusX && view.getPivotY() == this.focusY)) {
                float[] beforeMatrix = new float[]{0.0f, 0.0f};
                view.getMatrix().mapPoints(beforeMatrix);
                view.setPivotX(this.focusX);
                view.setPivotY(this.focusY);
                float[] afterMatix = new float[]{0.0f, 0.0f};
                view.getMatrix().mapPoints(afterMatix);
                view.setTranslationX(view.getTranslationX() - (afterMatix[0] - beforeMatrix[0]));
                view.setTranslationY(view.getTranslationY() - (afterMatix[1] - beforeMatrix[1]));
            }
            TouchTransformListener3.translateView(view, translateX, translateY);
            // Clamped to 0.3 through 5.0, e.g. a current 4.0 times 1.5 gives 6.0 and is stored as
            // 5.0; only scaleX is read, and both axes get the result.
            float scales = Math.max(0.3f, Math.min(5.0f, view.getScaleX() * scale));
            view.setScaleX(scales);
            view.setScaleY(scales);
            float after_rotate = view.getRotation() + rotate;
            // Keeps rotation within -180 to 180, e.g. 170 plus 20 gives 190, which is stored as
            // -170.
            if (after_rotate > 180.0f) {
                after_rotate -= 360.0f;
            } else if (after_rotate < -180.0f) {
                after_rotate += 360.0f;
            }
            view.setRotation(after_rotate);
        }

        @Override
        public final void onScaleBegin(ScaleDetector detector) {
            this.focusX = detector.focusX;
            this.focusY = detector.focusY;
            this.startVector.set(detector.rotationVector);
        }
    }
}
