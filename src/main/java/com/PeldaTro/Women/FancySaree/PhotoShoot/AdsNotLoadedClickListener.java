/*
 * Closes the rewarded-ad prompt when its close button is tapped. It logs a fixed message first,
 * then cancels the dialog handed to the constructor, so the user stays on the current screen.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

public final class AdsNotLoadedClickListener implements View.OnClickListener {
    public AdsNotLoadedClickListener(Dialog rewardDialog) {
        super();
        this.dialog = rewardDialog;
    }

    @Override
    public void onClick(View v) {
        Log.i("Ads not loaded", "Ads not loaded");
        this.dialog.cancel();
    }

    public final Dialog dialog;
}
