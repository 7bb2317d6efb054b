/*
 * Runnable that calls the static BgChangeActivity.updateBackground with the stored activity, so
 * that update can be handed to a thread or handler.
 */
package app.listeners;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.BgChangeActivity;

public final class BgChangeUpdateRunnable
  implements Runnable
{
  public final BgChangeActivity activity;
  
  public BgChangeUpdateRunnable(BgChangeActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void run()
  {
    BgChangeActivity.updateBackground(this.activity);
  }
}
