/*
 * Touch listener whose behaviour depends on kind. For kind 0 it holds an Adjust screen and hides
 * the GPU filtered preview while the finger is down, so the image underneath shows, and restores
 * it on release. Any other kind returns false and does not consume the touch.
 */
package app.clicks;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.Adjust;

public final class TouchAlphaListener implements View.OnTouchListener {
    public final KeyEvent.Callback callback;
    public final int kind;
    public TouchAlphaListener(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Kind 0 is the Adjust before/after preview.
        return switch (kind) {
            case 0 -> {
                Adjust adjust = (Adjust)callback;
                int i = Adjust.selection;
                // Hide the filtered preview while pressed, show it again on release
                yield switch (event.getAction()) {
                    // Returning true on ACTION_DOWN is needed to keep getting the later events of
                    // the gesture, including the ACTION_UP that restores the alpha.
                    case MotionEvent.ACTION_DOWN -> {
                        adjust.gpuImageView.getGLSurfaceView().setAlpha(0.0f);
                        yield true;
                    }
                    case MotionEvent.ACTION_UP -> {
                        adjust.gpuImageView.getGLSurfaceView().setAlpha(1.0f);
                        // Returns false on release; moves and other actions return true.
                        yield false;
                    }
                    default -> true;
                };
            }
            default -> false;
        };
    }
}
