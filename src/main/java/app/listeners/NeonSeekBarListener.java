/*
 * Maps the seek bar's position to the opacity of both the neon front view and the static neon
 * image view, so the two layers fade together.
 */
package app.listeners;

import android.widget.SeekBar;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.NeonActivity;

public final class NeonSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final NeonActivity activity;

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    public NeonSeekBarListener(NeonActivity neonActivity) {
        this.activity = neonActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Both views are checked; if either is null, neither alpha changes.
        if (this.activity.neonFrontView != null && NeonActivity.neonImageView != null) {
            // Scales by 0.01, so progress 40 gives alpha 0.4 and progress 100 gives full opacity.
            float alpha = 0.01f * ((float) progress);
            this.activity.neonFrontView.setAlpha(alpha);
            NeonActivity.neonImageView.setAlpha(alpha);
        }
    }
}
