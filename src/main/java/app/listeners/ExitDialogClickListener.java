/*
 * Click handler that dismisses the dialog, resets the editor activity's currentTool to 0 and
 * finishes the activity. Dismissing first means the dialog is not left showing on a window that is
 * closing.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

public final class ExitDialogClickListener implements View.OnClickListener
{
  public final PhotoEditorActivity activity;
  public final Dialog dialog;

  public ExitDialogClickListener(PhotoEditorActivity activity, Dialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view)
  {
    this.dialog.dismiss();
    this.activity.currentTool = 0;
    this.activity.finish();
    this.activity.finish();
  }
}
