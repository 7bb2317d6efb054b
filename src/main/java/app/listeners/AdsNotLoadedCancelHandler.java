/*
 * Click handler that writes an info log entry and then cancels the dialog it was built with;
 * cancel, unlike dismiss, also runs any cancel listener set on that dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

public final class AdsNotLoadedCancelHandler implements View.OnClickListener
{
  public final Dialog dialog;
  
  public AdsNotLoadedCancelHandler(Dialog dialog)
  {
    this.dialog = dialog;
  }
  
  @Override
  public void onClick(View view)
  {
    Log.i("Ads not loaded", "Ads not loaded");
    this.dialog.cancel();
  }
}
