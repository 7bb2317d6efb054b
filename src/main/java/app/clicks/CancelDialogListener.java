/*
 * Click handler that logs a fixed info message and then cancels the dialog it was built with.
 */
package app.clicks;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

public final class CancelDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public CancelDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Log.i("Ads not loaded","Ads not loaded");
        dialog.cancel();
    }
}
