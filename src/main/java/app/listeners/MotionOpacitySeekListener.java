/*
 * Seek bar listener that maps a percentage position onto alpha 0–255 for the Motion activity,
 * shows the percentage and refreshes the effect.
 */
package app.listeners;

import android.widget.SeekBar;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.Motion;

public final class MotionOpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Motion activity;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Integer maths with the multiply first: 50 gives 12750/100 = 127, and 100 gives 255.
        activity.opacity = (progress * 255) / 100;
        Motion motion = activity;
        // Negative positions clamp opacity to 0; the label still shows the raw percentage.
        if (motion.opacity < 0) {
            motion.opacity = 0;
        }
        motion.opacityText.setText("" + progress);
        motion.updateMotion();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    public MotionOpacitySeekListener(Motion motion) {
        this.activity = motion;
    }
}
