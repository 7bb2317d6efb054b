/*
 * Click handler that removes any color filter from the activity's preview image, undoing what
 * ColorAdjustListener set, so the unfiltered image shows again.
 */
package app.listeners;

import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.BgChangeActivity;

public final class ClearFilterClickListener
  implements View.OnClickListener
{
  public final BgChangeActivity activity;
  
  public ClearFilterClickListener(BgChangeActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.previewImageView.setColorFilter(null);
  }
}
