/*
 * Logs that ads did not load and cancels the held dialog when clicked, with no further action.
 */
package app.clicks;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Log.i("Ads not loaded","Ads not loaded");
        this.dialog.cancel();
    }
}
