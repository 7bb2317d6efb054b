/*
 * Countdown timer that nudges a progress bar forward as a loading indicator while background work
 * runs. It keeps its count in the activity's progressCount field, so repeated timers go on from
 * where the last one stopped.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.widget.ProgressBar;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.BgChangeActivity;

public final class ProgressCountDownTimer extends CountDownTimer
{
  public final BgChangeActivity activity;
  public final ProgressBar progressBar;
  
  public ProgressCountDownTimer(BgChangeActivity activity, ProgressBar progressBar)
  {
    // Runs for 5000 ms with a tick every 1000 ms; onFinish does nothing.
    super(5000L, 1000L);
    this.activity = activity;
    this.progressBar = progressBar;
  }
  
  @Override
  public final void onFinish() {}
  
  @Override
  public final void onTick(long millisUntilFinished)
  {
    BgChangeActivity bgActivity = this.activity;
    bgActivity.progressCount = (1 + bgActivity.progressCount);
    // Each tick raises the count by one and sets the bar to five times it. For example, a count of
    // 18 sets 90, and the next tick still passes the check and sets 95, after which the bar stops
    // growing.
    if (this.progressBar.getProgress() <= 90) {
      this.progressBar.setProgress(5 * this.activity.progressCount);
    }
  }
}
