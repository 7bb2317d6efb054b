/*
 * Maps the seek bar's position to the opacity of the wing view.
 */
package app.listeners;

import android.widget.SeekBar;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.WingActivity;

public final class WingSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final WingActivity activity;

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    public WingSeekBarListener(WingActivity wingActivity) {
        this.activity = wingActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Nothing changes while wingView is null.
        if (this.activity.wingView != null) {
            // Scales by 0.01, so progress 60 gives alpha 0.6 and progress 100 gives full opacity.
            this.activity.wingView.setAlpha(0.01f * ((float) progress));
        }
    }
}
