/*
 * Besides showing the erase controls, the non-zero branch hides the brush, size and overlay panels
 * and shows the seek layout. It also turns panning off and puts both the activity and its
 * BrushView into the auto tool state.
 */
package app.clicks;

import android.graphics.Bitmap;
import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.BrushView;
import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.SuitEraseActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.TouchImageView;

/**
 * mode 0 sets the black pattern background. Any other mode opens the erase controls and switches
 * to the auto tool, mode 7.
 */
public final class SuitEraseClickListener2 implements View.OnClickListener {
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
                background.setBackgroundResource(R.drawable.black_pattern);
return;
            default:
                Bitmap bitmap2 = SuitEraseActivity.cachedBitmap;
                View controls = activity.controlsLayout;
                controls.setVisibility(View.VISIBLE);
                View touch = activity.touchLayout;
                touch.setClickable(true);
                View seek = activity.seekLayout;
                seek.setVisibility(View.VISIBLE);
                View brushPanel = activity.brushPanel;
                // INVISIBLE hides these panels but keeps their layout space, so the remaining
                // controls do not shift.
                brushPanel.setVisibility(View.INVISIBLE);
                View sizePanel = activity.sizePanel;
                sizePanel.setVisibility(View.INVISIBLE);
                View overlayPanel = activity.overlayPanel;
                overlayPanel.setVisibility(View.INVISIBLE);
                int i = activity.currentMode;
                // Only when coming from repair (2) is the photo redrawn without its tint before the mode
                // becomes 7.
                if (i == 2) {
                    // Set before refreshPreview so that currentMode is already 7 while the redraw
                    // runs.
                    activity.currentMode = 7;
                    activity.refreshPreview(false);
                }
                TouchImageView touchImage = activity.touchImage;
                // Panning is turned off on the image view and in the activity flag together, which
                // keeps the two in step.
                touchImage.setPan(false);
                activity.panEnabled = false;
                // Set again here because the branch above is the only path that has already set
                // it.
                activity.currentMode = 7;
                activity.selectTool(7);
                BrushView brushView = activity.brushView;
                // The brush view takes its own mode value, 3, and invalidate asks it to redraw in
                // that mode.
                brushView.setMode(3);
                View bv = activity.brushView;
                bv.invalidate();
        }
    }

    public SuitEraseClickListener2(SuitEraseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
