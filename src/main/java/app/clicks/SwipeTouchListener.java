/*
 * Touch listener that feeds each event to a GestureDetector and reports horizontal flings as swipe
 * calls. onFling compares horizontal and vertical travel and calls onSwipeRight or onSwipeLeft
 * when both the horizontal distance and speed pass 100.
 */
package app.clicks;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SwipeTouchListener implements View.OnTouchListener {
    public final GestureDetector detector;

    public SwipeTouchListener(Context ctx) {
        detector = new GestureDetector(ctx, new SwipeGestureListener());
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    // Subclasses supply the swipe handling.
    public void onSwipeLeft() {
        throw null;
    }

    public void onSwipeRight() {
        throw null;
    }

    public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onDown(MotionEvent e) {
            // Returning true makes onTouch consume the down event, so the view keeps delivering
            // the rest of the gesture to the detector.
            return true;
        }

        @Override
        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();

                // A fling from x 50 to 220 with little vertical travel and speed 300 moves 170, so
                // onSwipeRight runs and true is returned; a vertical fling past both limits
                // returns true with no callback.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > 100F && Math.abs(velocityX) > 100F) {
                        if (diffX > 0F) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        return true;
                    }
                } else if (Math.abs(diffY) > 100F) {
                    if (Math.abs(velocityY) > 100F) {
                        return true;
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return false;
        }
    }
}
