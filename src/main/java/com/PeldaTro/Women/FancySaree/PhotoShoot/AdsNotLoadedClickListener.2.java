package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

/**
 * Close-button handler for the ad offer dialog; it dismisses without unlocking anything.
 */
public final class AdsNotLoadedClickListener implements View.OnClickListener {
    public final Dialog adDialog;

    public AdsNotLoadedClickListener(Dialog adDialog) {
        this.adDialog = adDialog;
    }

    @Override
    public void onClick(View view) {
        Log.i("Ads not loaded", "Ads not loaded");
        // Cancelling leaves the lock view visible, so the offer reappears on the next click.
        adDialog.cancel();
    }
}
