/*
 * Sets the editor view's filter intensity to the seek bar's progress divided by 100, so progress
 * 40 gives 0.4. Every progress change applies at once, since fromUser is not checked.
 */
package app.listeners;

import android.widget.SeekBar;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

public final class IntensitySeekListenerAlt implements SeekBar.OnSeekBarChangeListener
{
  public final PhotoEditorActivity activity;
  
  public IntensitySeekListenerAlt(PhotoEditorActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
  {
    this.activity.photoEditorView.setFilterIntensity(progress / 100.0F);
  }
  
  /**
   * The start and end of a drag need no handling here.
   */
  @Override
  public final void onStartTrackingTouch(SeekBar seekBar) {}
  
  @Override
  public final void onStopTrackingTouch(SeekBar seekBar) {}
}
