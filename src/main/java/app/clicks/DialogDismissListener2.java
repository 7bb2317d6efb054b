/*
 * Writes a fixed info line to the log, then cancels the dialog passed at construction; the clicked
 * view is not read.
 */
package app.clicks;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

public final class DialogDismissListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Log.i("Ads not loaded", "Ads not loaded");
        this.dialog.cancel();
    }
}
