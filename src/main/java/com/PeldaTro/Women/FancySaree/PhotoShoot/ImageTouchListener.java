/*
 * Lets a view be dragged with one finger and pinch-zoomed by changing the view's own translation,
 * pivot and scale. onTouch first passes each event to ScaleDetector, then tracks one active
 * pointer: down records it, pointer-up hands it to another finger, up and cancel clear it, and
 * move translates the view unless a scale gesture is in progress. PinchZoomListener gets begin and
 * scale callbacks from the detector. It keeps the focus point from the gesture start and applies
 * pivot changes, focus drift and a clamped scale.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.view.MotionEvent;
import android.view.View;

import app.clicks.FloatMatrix;

public final class ImageTouchListener implements View.OnTouchListener {
// Remember some things for zooming
    public final ScaleDetector scaleDetector;
    public float lastX;
    public float lastY;
    /**
     * Id of the finger that drives dragging. It is INVALID_POINTER_ID when no finger is tracked,
     * and then findPointerIndex in the move case returns -1.
     */
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;

    /**
     * Limits on the view's scaleX/scaleY in onScale: at most eight times, at least half size.
     */
    public final float maxScale = 8f;
    public final float minScale = 0.5f;



    public ImageTouchListener () {

        this.scaleDetector = new ScaleDetector(new PinchZoomListener() );
    }

    public final class PinchZoomListener extends ScaleDetector.ScaleGestureListener {

        /**
         * Focus point saved when the gesture begins. onScale also moves the view's pivot here.
         */
        public float focusX,focusY;

        public final FloatMatrix startMatrix = new FloatMatrix();

        @Override
        public final void onScaleBegin(ScaleDetector scaleDetector) {
            focusX = scaleDetector.focusX;
            focusY = scaleDetector.focusY;
            // Copies the detector's rotationVector at gesture start so onScale has the starting
            // value next to the current one.
            startMatrix.set(scaleDetector.rotationVector);
        }

        @Override
        public final void onScale(View view, ScaleDetector scaleDetector) {
            // Scale
            float localScaleFactor = scaleDetector.getScaleFactor();

            FloatMatrix renderMatrix = scaleDetector.rotationVector;

            FloatMatrix.difference(startMatrix, renderMatrix);

            // Zoom focus: the point on the screen that we pinch
            float zoomFocusX = scaleDetector.focusX;
            float zoomFocusY = scaleDetector.focusY;

            // Offset of the current pinch focus from the focus saved at gesture start. It is
            // passed to translate on every scale callback.
            float transX = zoomFocusX - focusX;
            float transY = zoomFocusY - focusY;

            // Scale is applied around the pivot, so moving the pivot alone would shift the drawn
            // view. The origin is mapped before and after the pivot change, and the translation is
            // corrected by the difference. Example: at scale 2, moving the pivot 10 px right moves
            // the mapped origin 10 px left (dx = -10), so translationX grows by 10 and the origin
            // stays put.
            if (view.getPivotX() != focusX || view.getPivotY() != focusY) {
                // Get the current mapping of the origin
                float[] mappedCenterPoint = {0, 0};
                view.getMatrix().mapPoints(mappedCenterPoint);

                view.setPivotX(focusX);
                view.setPivotY(focusY);

                // Remap the origin after the pivot change

                float[] pivotPoint0 = {0, 0};
                view.getMatrix().mapPoints(pivotPoint0);
                // Adjust the translation so things don't shift when we change pivot point
                float dx = pivotPoint0[0] - mappedCenterPoint[0];
                float dy = pivotPoint0[1] - mappedCenterPoint[1];
                view.setTranslationX(view.getTranslationX() - dx);
                view.setTranslationY(view.getTranslationY() - dy);
            }
            translate(view, transX, transY);

            // The new scale is the current scale times the detector's factor, then clamped. For
            // example, 6 × 1.5 = 9 becomes 8, and 0.6 × 0.5 = 0.3 becomes 0.5.
            float mScaleFactor = view.getScaleX() * localScaleFactor;
            mScaleFactor = Math.min(maxScale, mScaleFactor);
            mScaleFactor = Math.max(minScale, mScaleFactor);

            view.setScaleX(mScaleFactor);
            view.setScaleY(mScaleFactor);
        }
    }

    /**
     * mapVectors applies the view's matrix without its translation part, so the offset is scaled
     * (and rotated) before it is added to the translation. Example: at scale 2, an offset of 5 px
     * becomes 10 px.
     */
    public static void translate(View view, float x, float y) {
        float[] trans = {x, y};
        view.getMatrix().mapVectors(trans);
        view.setTranslationX(view.getTranslationX() + trans[0]);
        view.setTranslationY(view.getTranslationY() + trans[1]);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The detector is fed before the switch, so the move case reads inProgress after this
        // event has already been passed to it.
        this.scaleDetector.onTouchEvent(v, event);

        final int action = event.getAction();
        // Masking strips the pointer-index bits, so a lifted second finger still matches
        // ACTION_POINTER_UP whatever its index.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                final float x = event.getX();
                final float y = event.getY();

                // Remember where we started (for dragging)
                lastX = x;
                lastY = y;
                // Save the ID of this pointer (for dragging)
                activePointerId = event.getPointerId(0);
                break;
            }


            case MotionEvent.ACTION_UP: {
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                activePointerId = MotionEvent.INVALID_POINTER_ID;

                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                // The index of the finger that lifted is packed into the action bits, so it is
                // shifted out here.
                final int pointerIndex =
    (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    lastX = event.getX(newPointerIndex);
                    lastY = event.getY(newPointerIndex);
                    activePointerId = event.getPointerId(newPointerIndex);
                }

                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // Find the index of the active pointer and fetch its position
                final int pointerIndex = event.findPointerIndex(activePointerId);
                // -1 when no pointer is tracked (after up or cancel) or the tracked id is not part
                // of this event.
                if (pointerIndex == -1) {
                    // Not our pointer so ignore
                    return true;
                }

                final float x = event.getX(pointerIndex);
                final float y = event.getY(pointerIndex);

                // Only move if the ScaleGestureDetector isn't processing a gesture.
                if (!this.scaleDetector.inProgress) {
                    // The offset is measured from lastX/lastY, which are set only on down and on
                    // pointer handover.
                    final float dx = x - lastX;
                    final float dy = y - lastY;
                    translate(v, dx, dy);
                }
                break;
            }
        }
        // Always returns true so the view keeps getting the rest of the gesture's events.
        return true;
    }

}
