/*
 * Logs an info message on click and then cancels the dialog given at construction, which closes it
 * from the bound view.
 */
package app.clicks;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

public final class AdsNotLoadedClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public AdsNotLoadedClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override 
    public void onClick(View view) {
        Log.i("Ads not loaded", "Ads not loaded");
        dialog.cancel();
    }
}
