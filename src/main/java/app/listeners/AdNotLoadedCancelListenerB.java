/*
 * Click handler that logs that ads did not load and cancels the dialog passed to its constructor,
 * so the tap closes it.
 */
package app.listeners;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

public final class AdNotLoadedCancelListenerB implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        Log.i("Ads not loaded", "Ads not loaded");
        dialog.cancel();
    }

    public AdNotLoadedCancelListenerB(Dialog dialog) {
        this.dialog = dialog;
    }
}
