/*
 * Seek bar listener that treats the slider position as an angle in degrees. It shows the value,
 * stores it in radians on the Motion activity and redraws the effect.
 */
package app.listeners;

import android.widget.SeekBar;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.Motion;

public final class MotionAngleSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Motion activity;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Motion motion = activity;
        motion.angleText.setText("" + progress);
        // E.g. position 90 becomes about 1.5708 radians.
        motion.angleRadians = Math.toRadians((double) progress);
        motion.updateMotion();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    public MotionAngleSeekListener(Motion motion) {
        this.activity = motion;
    }
}
