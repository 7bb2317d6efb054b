/*
 * Click handler for a blur dialog's apply button: it starts blur work on the stored activity and
 * then dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.BlurActivity;

public final class BlurApplyClickListener implements View.OnClickListener
{
  public final BlurActivity activity;
  public final Dialog dialog;
  
  public BlurApplyClickListener(BlurActivity activity, Dialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }
  
  @Override
  public final void onClick(View view)
  {
    BlurActivity blurActivity = this.activity;
    // A new ApplyBlurTask is built on each click, because an AsyncTask instance can be executed
    // only once.
    blurActivity.new ApplyBlurTask().execute(new String[0]);
    this.dialog.dismiss();
  }
}
