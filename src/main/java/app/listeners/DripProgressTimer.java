/*
 * Countdown of 5 seconds that ticks each second, raising the activity's shared progressCount and
 * showing it on the bar at 5 points per count.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.widget.ProgressBar;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.DripActivity;

public final class DripProgressTimer extends CountDownTimer {
    public final DripActivity activity;
    public final ProgressBar progressBar;

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onTick(long j) {
        activity.progressCount++;
        // The check reads the bar before this tick's update; e.g. a bar at 90 still gets set, but
        // one above 90 stays put.
        if (progressBar.getProgress() <= 90) {
            progressBar.setProgress(activity.progressCount * 5);
        }
    }

    public DripProgressTimer(DripActivity dripActivity, ProgressBar progressBar) {
        super(5000, 1000);
        this.activity = dripActivity;
        this.progressBar = progressBar;
    }
}
