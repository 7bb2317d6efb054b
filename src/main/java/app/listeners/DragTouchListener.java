/*
 * Touch handler that drags a view with one finger and scales and rotates it with two. onTouch
 * passes each event to MultiTouchDetector, whose ScaleRotateListener applies the two-finger
 * changes. It also tracks one active pointer and moves the view by that finger's drift, unless a
 * multi-touch gesture is running. When the handler is enabled and its activity is NeonActivity,
 * the same event first moves the static neon image view. touchX, touchY and activePointerId are
 * shared by both passes and carry over between events.
 */
package app.listeners;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.NeonActivity;

public final class DragTouchListener implements View.OnTouchListener {
    public final Activity activity;
    /**
     * Boxed flag; onTouch unboxes it, so it must not be null when events arrive.
     */
    public Boolean enabled;
    public final MultiTouchDetector multiTouchDetector;
    /**
     * -1 means no finger is being tracked.
     */
    public int activePointerId = -1;
    /**
     * Set on down and on pointer hand-over, but not on move. Event coordinates are local to the
     * view, so after the view follows the finger, the offset from this anchor is just the new
     * drift.
     */
    public float touchX;
    public float touchY;

    /**
     * Applies two-finger gestures. The view is scaled and rotated about the point where the
     * gesture began and moved by how far the fingers' midpoint has drifted.
     */
    public final class ScaleRotateListener extends MultiTouchDetector.MultiTouchListener {
        public float startFocusX;
        public float startFocusY;
        public final VectorAngle startVector = new VectorAngle();

        @Override
        public final void onScaleBegin(MultiTouchDetector multiTouchDetector) {
            // Records the focus point and finger vector at gesture start; onScale measures drift
            // and angle against them.
            startFocusX = multiTouchDetector.focusX;
            startFocusY = multiTouchDetector.focusY;
            startVector.set(multiTouchDetector.currentVector);
        }

        @Override
        public final void onScale(View view, MultiTouchDetector multiTouchDetector) {
            float scale = multiTouchDetector.getScaleFactor();
            float angleBetween = VectorAngle.angleBetween(startVector, multiTouchDetector.currentVector);
            float x = multiTouchDetector.focusX - startFocusX;
            float y = multiTouchDetector.focusY - startFocusY;
            // The pivot is moved only when it is not already at the gesture's starting focus, so
            // later calls in the same gesture skip this block.
            if (view.getPivotX() != startFocusX || view.getPivotY() != startFocusY) {
                // Move the pivot and compensate so the view does not jump on screen
                float[] before = {0.0f, 0.0f};
                // Maps local point (0,0) through the current matrix to find where it sits before
                // the pivot changes.
                view.getMatrix().mapPoints(before);
                view.setPivotX(startFocusX);
                view.setPivotY(startFocusY);
                float[] after = {0.0f, 0.0f};
                view.getMatrix().mapPoints(after);
                // dx, dy is how far the pivot change alone shifted that point; e.g. if it moved
                // from 100 to 110, translation drops by 10 to cancel it.
                float dx = after[0] - before[0];
                float dy = after[1] - before[1];
                view.setTranslationX(view.getTranslationX() - dx);
                view.setTranslationY(view.getTranslationY() - dy);
            }
            // Moves the view by the focus drift, converted from local to parent axes.
            DragTouchListener.translateView(view, x, y);
            // Clamps the combined scale to 0.3..4; e.g. current scale 3 with factor 2 gives 6,
            // stored as 4. X and Y share one value, so the aspect ratio is kept.
            float max = Math.max(0.3f, Math.min(4.0f, view.getScaleX() * scale));
            view.setScaleX(max);
            view.setScaleY(max);
            // Wraps rotation into -180..180; e.g. 170 plus 20 gives 190, which is stored as -170.
            float rotation = view.getRotation() + angleBetween;
            if (rotation > 180.0f) {
                rotation -= 360.0f;
            } else if (rotation < -180.0f) {
                rotation += 360.0f;
            }
            view.setRotation(rotation);
        }
    }

    /**
     * Converts a delta in the view's own coordinates into its parent's by applying the view matrix
     * to it as a vector, so scale and rotation count but translation does not. The result is then
     * added to the translation. E.g. at scale 2, a local move of 5 shifts the view by 10.
     */
    public static void translateView(View view, float f, float f2) {
        float[] vector = {f, f2};
        view.getMatrix().mapVectors(vector);
        view.setTranslationX(view.getTranslationX() + vector[0]);
        view.setTranslationY(view.getTranslationY() + vector[1]);
    }

    public DragTouchListener(Activity activity, Boolean bool) {
        this.activity = activity;
        this.enabled = false;
        this.enabled = bool;
        this.multiTouchDetector = new MultiTouchDetector(new ScaleRotateListener());
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Neon pass: the event drives the static neon image view, then falls through to the
        // general pass for the touched view.
        if (this.enabled.booleanValue() && (this.activity instanceof NeonActivity)) {
            ImageView imageView = NeonActivity.neonImageView;
            this.multiTouchDetector.onTouchEvent(imageView, motionEvent);
            int action = motionEvent.getAction();
            // The masked action ANDed with the raw action is still the masked action; cases 0, 1,
            // 2, 3 and 6 are down, up, move, cancel and pointer-up.
            switch (motionEvent.getActionMasked() & action) {
                case 0:
                    this.touchX = motionEvent.getX();
                    this.touchY = motionEvent.getY();
                    this.activePointerId = motionEvent.getPointerId(0);
                    break;
                case 1:
                case 3:
                    // Up or cancel ends tracking, so later moves are ignored until a new down.
                    this.activePointerId = -1;
                    break;
                case 2:
                    int pointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                    // A move is skipped when the tracked finger is not in this event.
                    if (pointerIndex != -1) {
                        float x = motionEvent.getX(pointerIndex);
                        float y = motionEvent.getY(pointerIndex);
                        // While a two-finger gesture runs, the detector's listener moves the view,
                        // so dragging is suppressed.
                        if (!this.multiTouchDetector.inProgress) {
                            translateView(imageView, x - this.touchX, y - this.touchY);
                            break;
                        }
                    }
                    break;
                case 6:
                    // A pointer went up: continue tracking with the other one
                    int upIndex = (action & 65280) >> 8;
                    if (motionEvent.getPointerId(upIndex) == this.activePointerId) {
                        int newIndex;
                        // Tracking moves to the other finger only if the lifted one was the
                        // tracked one. The other finger's index is taken as 1 or 0, and its
                        // current position becomes the new anchor.
                        if (upIndex == 0) {
                            newIndex = 1;
                        } else {
                            newIndex = 0;
                        }
                        this.touchX = motionEvent.getX(newIndex);
                        this.touchY = motionEvent.getY(newIndex);
                        this.activePointerId = motionEvent.getPointerId(newIndex);
                        break;
                    }
                    break;
            }
        }
        // General pass: the same detection and dragging applied to the view that received the
        // event.
        this.multiTouchDetector.onTouchEvent(view, motionEvent);
        int action2 = motionEvent.getAction();
        switch (motionEvent.getActionMasked() & action2) {
            case 0:
                System.out.println("touch value" + motionEvent.getX());
                this.touchX = motionEvent.getX();
                this.touchY = motionEvent.getY();
                this.activePointerId = motionEvent.getPointerId(0);
                break;
            case 1:
            case 3:
                this.activePointerId = -1;
                break;
            case 2:
                int pointerIndex2 = motionEvent.findPointerIndex(this.activePointerId);
                if (pointerIndex2 != -1) {
                    float x2 = motionEvent.getX(pointerIndex2);
                    float y2 = motionEvent.getY(pointerIndex2);
                    if (!this.multiTouchDetector.inProgress) {
                        translateView(view, x2 - this.touchX, y2 - this.touchY);
                        break;
                    }
                }
                break;
            case 6:
                int upIndex2 = (action2 & 65280) >> 8;
                if (motionEvent.getPointerId(upIndex2) == this.activePointerId) {
                    int newIndex2;
                    if (upIndex2 == 0) {
                        newIndex2 = 1;
                    } else {
                        newIndex2 = 0;
                    }
                    this.touchX = motionEvent.getX(newIndex2);
                    this.touchY = motionEvent.getY(newIndex2);
                    this.activePointerId = motionEvent.getPointerId(newIndex2);
                    break;
                }
                break;
        }
        // Returning true on every event, including down, keeps the later moves and ups coming to
        // this listener.
        return true;
    }
}
