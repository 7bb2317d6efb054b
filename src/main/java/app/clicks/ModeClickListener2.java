/*
 * Click handler in BGRemoverActivity that switches to mode 7. It shows the brush and offset
 * panels, hides the auto, lasso and restore panels, turns panning off, selects tool 7 and puts the
 * drawing view in mode 3 before redrawing it.
 */
package app.clicks;

import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.BGRemoverActivity;

public final class ModeClickListener2 implements View.OnClickListener {
    public final BGRemoverActivity activity;

    public ModeClickListener2(BGRemoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        BGRemoverActivity activity = this.activity;
        activity.brushLayout.setVisibility(View.VISIBLE);
        activity.brushButton.setClickable(true);
        activity.offsetLayout.setVisibility(View.VISIBLE);
        activity.autoLayout.setVisibility(View.INVISIBLE);
        activity.lassoLayout.setVisibility(View.INVISIBLE);
        activity.restoreLayout.setVisibility(View.INVISIBLE);
        // Only when leaving mode 2 does refreshCanvas(false) run, with mode already 7.
        if (activity.mode == 2) {
            activity.mode = 7;
            activity.refreshCanvas(false);
        }
        // Panning is turned off both on the zoom view and in the activity flag, so the two stay in
        // step.
        activity.zoomView.setPan(false);
        activity.panEnabled = false;
        activity.mode = 7;
        activity.selectTool(7);
        activity.drawingView.setMode(3);
        activity.drawingView.invalidate();
    }
}
