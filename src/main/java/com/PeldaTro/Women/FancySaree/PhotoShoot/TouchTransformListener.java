/*
 * Lets the user drag, pinch-scale and twist-rotate a view. onTouch feeds every event to a
 * ScaleDetector first, then tracks one active pointer for one-finger dragging, skipping the drag
 * while the detector reports a gesture in progress. The inner ScaleRotateListener applies scale,
 * rotation and focus movement around the gesture's focus point. On each touch down it also takes
 * the active text and sticker views held in ColorsView1 out of edit mode.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import app.clicks.FloatMatrix;
import app.photo.crop.EditableSticker;
import app.photo.crop.ImageSticker;

public final class TouchTransformListener implements View.OnTouchListener {

    public final ScaleDetector gestureDetector;

    public TouchTransformListener() {

        this.gestureDetector = new ScaleDetector(new ScaleRotateListener());
    }

    /**
     * mapVectors applies the view's scale and rotation but not its translation, turning a delta
     * measured in the view's own coordinates into a parent-space shift; for a view scaled 2x, byX
     * = 10 moves it 20 pixels.
     */
    public static void translateView(View view, float byX, float byY) {

        float[] translateBy = new float[]{byX, byY};
        Matrix matrix = view.getMatrix();
        matrix.mapVectors(translateBy);

        view.setTranslationX(view.getTranslationX() + translateBy[0]);
        view.setTranslationY(view.getTranslationY() + translateBy[1]);

    }

    /**
     * INVALID_POINTER_ID until the first ACTION_DOWN and again after the gesture ends.
     */
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    public float lastX;
    public float lastY;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {

        // Runs the view's click handling on every touch event, moves included.
        view.callOnClick();

        // Fed before the switch so the detector's inProgress flag is current when ACTION_MOVE
        // checks it.
        this.gestureDetector.onTouchEvent(view, event);

        final int action = event.getAction();
        // Masking drops the pointer index bits, so multi-touch actions compare equal to their base
        // constants.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // Clears edit mode on the active text and sticker views, both static fields of
                // ColorsView1, whenever a new touch starts.
                if (ColorsView1.activeTextView != null) {
                    ImageSticker textView = ColorsView1.activeTextView;
                    textView.setInEdit(false);
                }
                if (ColorsView1.activeStickerView != null) {
                    EditableSticker stickerView = ColorsView1.activeStickerView;
                    stickerView.setInEdit(false);
                }
                System.out.println("touch value" + event.getX());

                if (ColorsView1.activeTextView != null) {
                    ImageSticker textView = ColorsView1.activeTextView;
                    textView.setInEdit(false);
                }

                final float x = event.getX();
                final float y = event.getY();

                // Event coordinates are in the view's own space and the view moves with the
                // finger, so this start point stays the reference for every later ACTION_MOVE
                // delta without being updated.
                this.lastX = x;
                this.lastY = y;

                this.activePointerId = event.getPointerId(0);

                break;
            }
            case MotionEvent.ACTION_MOVE: {

                final int pointerIndex = event.findPointerIndex(activePointerId);
                // findPointerIndex gives -1 when the tracked pointer is absent, for example while
                // the id is still INVALID_POINTER_ID.
                if (pointerIndex != -1) {
                    final float x = event.getX(pointerIndex);
                    final float y = event.getY(pointerIndex);

                    // No drag while a scale gesture runs, so two fingers do not both move and
                    // scale the view.
                    if (!this.gestureDetector.inProgress) {
                        TouchTransformListener.translateView(
                                view, x - this.lastX, y - this.lastY);
                    }
                }

                break;
            }
            // After masking this equals ACTION_POINTER_UP for any pointer index, so it handles
            // every extra finger leaving.
            case MotionEvent.ACTION_POINTER_1_UP: {

                final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >>
                        MotionEvent.ACTION_POINTER_INDEX_SHIFT;

                if (event.getPointerId(pointerIndex) == this.activePointerId) {

                    // If the tracked finger lifted, tracking moves to index 1 when index 0 left,
                    // otherwise to index 0; e.g. lifting index 2 of three fingers hands over to
                    // index 0.
                    final int recedingPointerIndex = (pointerIndex == 0 ? 1 : 0);
                    this.lastX = event.getX(recedingPointerIndex);
                    this.lastY = event.getY(recedingPointerIndex);

                    this.activePointerId = event.getPointerId(recedingPointerIndex);
                }

                break;
            }
            case MotionEvent.ACTION_UP:
                this.activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            case MotionEvent.ACTION_CANCEL: {
                this.activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            }
        }

        // Consumes every event, so the view keeps receiving the whole gesture.
        return true;
    }

    /**
     * Receives the detector's callbacks and keeps the focus point and rotation vector from the
     * gesture start as the reference for each onScale.
     */
    public final class ScaleRotateListener extends ScaleDetector.ScaleGestureListener {

        public final FloatMatrix angleVector;
        public float pivotX;
        public float pivotY;

        public ScaleRotateListener() {

            this.angleVector = new FloatMatrix();
        }

        @Override
        public final void onScaleBegin(ScaleDetector detector) {

            this.pivotX = detector.focusX;
            this.pivotY = detector.focusY;

            this.angleVector.set(detector.rotationVector);
        }

        @Override
        public final void onScale(View view, ScaleDetector detector) {
            final float scale = detector.getScaleFactor();
            final float angle = FloatMatrix.angleBetween(this.angleVector, detector.rotationVector);

            final float tx = detector.focusX - this.pivotX;
            final float ty = detector.focusY - this.pivotY;

            // Changing the pivot alone would shift the view on screen; mapping the local origin
            // before and after the change and subtracting the difference from the translation
            // keeps it in place.
            if (view.getPivotX() != this.pivotX || view.getPivotY() != this.pivotY) {
                float[] mappedPoints = new float[]{0, 0};

                view.getMatrix().mapPoints(mappedPoints);
                view.setPivotX(this.pivotX);
                view.setPivotY(this.pivotY);

                float[] newMappedPoints = new float[]{0, 0};
                view.getMatrix().mapPoints(newMappedPoints);

                float dx = newMappedPoints[0] - mappedPoints[0];
                float dy = newMappedPoints[1] - mappedPoints[1];

                view.setTranslationX(view.getTranslationX() - dx);
                view.setTranslationY(view.getTranslationY() - dy);
            }

            // Moves the view by how far the focus point has drifted from where the gesture began.
            TouchTransformListener.translateView(view, tx, ty);

            // Clamped to 0.3 to 5.0; e.g. scaleX 4.0 times a factor of 1.5 gives 6.0, stored as
            // 5.0. Y is set from the same value so the aspect ratio is kept.
            final float newScale = Math.max(0.3f, Math.min(5.0f, view.getScaleX() * scale));

            view.setScaleX(newScale);
            view.setScaleY(newScale);

            float newRotation = view.getRotation() + angle;

            // One wrap keeps the rotation near the -180 to 180 range; e.g. 170 + 20 = 190 becomes
            // -170.
            if (newRotation > 180.0f) {
                newRotation -= 360.0f;
            } else if (newRotation < -180.0f) {
                newRotation += 360.0f;
            }

            view.setRotation(newRotation);
        }

    }
}
