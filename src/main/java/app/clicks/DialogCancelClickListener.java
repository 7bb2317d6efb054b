/*
 * Click handler for a dialog shown over a CamActivity: a click cancels the dialog and then
 * finishes that activity.
 */
package app.clicks;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.CamActivity;

public final class DialogCancelClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final CamActivity camActivity;

    @Override
    public final void onClick(View view) {
        Activity current = CamActivity.currentActivity;
        Dialog dialog = this.dialog;
        CamActivity activity = this.camActivity;
        // The dialog is cancelled before the activity finishes, so it is not left showing on a
        // window that is being torn down.
        dialog.cancel();
        activity.finish();
    }

    public DialogCancelClickListener(Dialog dialog, CamActivity camActivity) {
        this.dialog = dialog;
        this.camActivity = camActivity;
    }
}
