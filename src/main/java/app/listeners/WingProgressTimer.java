/*
 * Counts down five seconds in one-second ticks and moves a progress bar forward five points per
 * tick. The tick count is kept in the activity's shared progressTicks field, not in the timer, and
 * onFinish leaves the bar at its last value.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.widget.ProgressBar;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.WingActivity;

public final class WingProgressTimer extends CountDownTimer {
    public final WingActivity activity;
    public final ProgressBar progressBar;

    @Override
    public final void onTick(long millisUntilFinished) {
        WingActivity wingActivity = this.activity;
        // progressTicks is not reset here, so a later timer continues from the earlier count; five
        // ticks give 5, 10, 15, 20, 25.
        wingActivity.progressTicks = wingActivity.progressTicks + 1;
        if (this.progressBar.getProgress() <= 90) {
            this.progressBar.setProgress(this.activity.progressTicks * 5);
        }
    }

    @Override
    public final void onFinish() {
    }

    public WingProgressTimer(WingActivity wingActivity, ProgressBar progressBar) {
        // 5000 ms in total, with a tick every 1000 ms.
        super(5000, 1000);
        this.activity = wingActivity;
        this.progressBar = progressBar;
    }
}
