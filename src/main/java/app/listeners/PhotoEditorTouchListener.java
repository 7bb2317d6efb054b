/*
 * Touch handler that makes the photo editor's GL surface fully transparent while a finger is down
 * and opaque again when the finger lifts.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

public final class PhotoEditorTouchListener implements View.OnTouchListener {
    public final PhotoEditorActivity activity;

    public PhotoEditorTouchListener(PhotoEditorActivity photoEditorActivity) {
        this.activity = photoEditorActivity;
    }

    // Hides the filtered surface while pressed so the original image shows through.
    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        boolean handled;
        // Action 0 is ACTION_DOWN; returning true keeps the gesture's later events coming to this
        // listener.
        if (action == 0) {
            this.activity.photoEditorView.getGLSurfaceView().setAlpha(0.0f);
            handled = true;
            return handled;
        } else if (action != 1) {
            return true;
        } else {
            // Action 1 is ACTION_UP; alpha goes back to 1 and returning false lets the event pass
            // on.
            this.activity.photoEditorView.getGLSurfaceView().setAlpha(1.0f);
            handled = false;
            return handled;
        }
    }
}
