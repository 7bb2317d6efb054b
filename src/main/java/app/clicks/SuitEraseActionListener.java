/*
 * Tap handler for SuitEraseActivity with two behaviors picked by mode. 0 swaps the backdrop to the
 * white pattern. Any other value shows the erase controls, makes the touch layout clickable and
 * resets the eraser.
 */
package app.clicks;

import android.graphics.Bitmap;
import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.SuitEraseActivity;

public final class SuitEraseActionListener implements View.OnClickListener {
    /**
     * Fixed at construction; only 0 is told apart from all other values.
     */
    public final int mode;
    public final SuitEraseActivity activity;

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        SuitEraseActivity activity = this.activity;
        switch (mode) {
            case 0:
                Bitmap bitmap = SuitEraseActivity.cachedBitmap;
                View background = activity.backgroundView;
                background.setBackgroundResource(R.drawable.white_pattern);
            return;
            // The controls are shown and the touch layout enabled before resetEraser runs.
            default:
                Bitmap bitmap2 = SuitEraseActivity.cachedBitmap;
                View controls = activity.controlsLayout;
                controls.setVisibility(View.VISIBLE);
                View touch = activity.touchLayout;
                touch.setClickable(true);
                activity.resetEraser();
        }
    }

    public SuitEraseActionListener(SuitEraseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
