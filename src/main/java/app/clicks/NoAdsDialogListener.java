/*
 * Tap handler that logs that ads were not loaded and then cancels the dialog passed at
 * construction.
 */
package app.clicks;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

public final class NoAdsDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public void onClick(View v) {
        Log.i("Ads not loaded", "Ads not loaded");
        dialog.cancel();
    }

    public NoAdsDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
