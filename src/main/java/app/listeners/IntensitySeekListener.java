/*
 * Maps a seek bar's progress to the editor view's filter intensity by dividing it by 100, so
 * progress 75 sets 0.75. It updates on every change, whether or not the user made it.
 */
package app.listeners;

import android.widget.SeekBar;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

public final class IntensitySeekListener implements SeekBar.OnSeekBarChangeListener
{
  public final PhotoEditorActivity activity;
  
  public IntensitySeekListener(PhotoEditorActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
  {
    this.activity.photoEditorView.setFilterIntensity(progress / 100.0F);
  }
  
  /**
   * Nothing happens at the start or end of a touch; intensity is applied on each progress change.
   */
  @Override
  public final void onStartTrackingTouch(SeekBar seekBar) {}
  
  @Override
  public final void onStopTrackingTouch(SeekBar seekBar) {}
}
