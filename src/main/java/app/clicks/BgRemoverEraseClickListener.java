/*
 * Switches the background remover screen to the erase tool. It shows the offset and erase panels,
 * hides the auto, restore and lasso panels, and makes the action view unclickable. It then puts
 * the draw view into its mode 2, sets the activity's mode to 4, highlights tool 4 and turns
 * panning off, so touches reach the drawing.
 */
package app.clicks;

import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.BGRemoverActivity;

public final class BgRemoverEraseClickListener implements View.OnClickListener {
    public final BGRemoverActivity activity;

    public BgRemoverEraseClickListener(BGRemoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.offsetLayout.setVisibility(View.VISIBLE);
        activity.actionView.setClickable(false);
        // The auto flag is cleared only when switching from another mode; in mode 4 it is left as
        // it is.
        if (activity.mode != 4)
            activity.autoEnabled = false;
        activity.autoLayout.setVisibility(View.INVISIBLE);
        activity.eraseLayout.setVisibility(View.VISIBLE);
        activity.restoreLayout.setVisibility(View.INVISIBLE);
        activity.lassoLayout.setVisibility(View.INVISIBLE);
        // Coming from mode 2, the mode is set to 4 before refreshCanvas(false), so the refresh
        // already sees the new mode.
        if (activity.mode == 2) {
            activity.mode = 4;
            activity.refreshCanvas(false);
        }
        activity.drawView.setMode(2);
        activity.mode = 4;
        activity.selectTool(4);
        // Both the zoom layout's pan and the activity flag are turned off, so one-finger touches
        // draw instead of pan.
        activity.zoomLayout.setPan(false);
        activity.panEnabled = false;
        activity.drawView.invalidate();
    }
}
