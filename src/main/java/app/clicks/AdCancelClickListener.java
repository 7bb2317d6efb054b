/*
 * Click listener that writes a fixed info line to the log and then cancels the dialog it was built
 * with; the clicked view is not read.
 */
package app.clicks;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

public final class AdCancelClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public AdCancelClickListener(android.app.Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Log.i("Ads not loaded", "Ads not loaded");
        this.dialog.cancel();
    }
}
