/*
 * Seek bar listener that copies the slider position into the Motion activity's distance, shows it
 * in a label and asks the activity to recompute the effect.
 */
package app.listeners;

import android.widget.SeekBar;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.Motion;

public final class MotionDistanceSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Motion activity;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Motion motion = activity;
        motion.distance = progress;
        // Negative positions clamp distance to zero, but the label below still shows the raw
        // position.
        if (motion.distance < 0) {
            motion.distance = 0;
        }
        motion.distanceText.setText("" + progress);
        motion.updateMotion();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    public MotionDistanceSeekListener(Motion motion) {
        this.activity = motion;
    }
}
