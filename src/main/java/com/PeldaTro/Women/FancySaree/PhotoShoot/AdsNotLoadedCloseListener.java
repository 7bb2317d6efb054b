/*
 * Logs an info entry and then cancels the dialog it was given, whenever the view it is attached to
 * is tapped.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

public final class AdsNotLoadedCloseListener implements View.OnClickListener {
    public AdsNotLoadedCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Log.i("Ads not loaded","Ads not loaded");
        // Cancelling runs any cancel listener set on the dialog before dismissing it.
        dialog.cancel();
    }
    public final Dialog dialog;
}
