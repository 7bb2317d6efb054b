/*
 * Does the same job for the second rewarded-ad prompt. A tap on its close button writes the fixed
 * log line and cancels the dialog given at construction, without starting any navigation.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

public final class AdsNotLoadedClickListenerTwo implements View.OnClickListener {
    public AdsNotLoadedClickListenerTwo(Dialog rewardDialog) {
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
