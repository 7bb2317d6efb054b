/*
 * Times the gate opened by InterstitialGateClickListenerThird, then either shows the owner's
 * interstitial or navigates without one. Only onFinish acts on the 50 ms countdown. With an ad,
 * the timer shows it, cancels the loading dialog and hands navigation to
 * InterstitialGateContentCallbackThird. Without an ad, it opens PhotoEditorActivity with the
 * selected bitmap or GalleryActivity, cancels the dialog and calls loadInterstitialAd on the
 * owner.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.CountDownTimer;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.clicks.AppState;

public final class InterstitialGateCountdownTimerThird extends CountDownTimer {
    
    public InterstitialGateCountdownTimerThird(InterstitialGateClickListenerThird listenerMoreapps, long interval, Dialog dialog) {
        super(interval,50);
        parent = listenerMoreapps;
        loadingDialog = dialog;
    }

    /**
     * There is no progress to report, so each tick is ignored.
     */
    @Override
    public final void onTick(long l) {
    }

    @Override
    public final void onFinish() {
        Getphoto owner = parent.owner;

        InterstitialAd interstitialAd = owner.interstitialAd;
        if (interstitialAd!=null) {
            interstitialAd.show(owner);
            loadingDialog.cancel();
            // The callback is attached to the ad held in the owner's interstitialAd field, and it
            // reaches the owner back through this timer.
            parent.owner.interstitialAd.setFullScreenContentCallback(new InterstitialGateContentCallbackThird(this));
        } else {
            Bitmap bitmap = AppState.selectedBitmap;
            if (bitmap != null) {
                AppState.editorBitmap = bitmap;
                Intent intent = new Intent(parent.owner.getApplicationContext(), PhotoEditorActivity.class);
                parent.owner.startActivity(intent);
            } else {
                Intent intent = new Intent(parent.owner, GalleryActivity.class);
                parent.owner.startActivity(intent);
            }
            loadingDialog.cancel();
            parent.owner.loadInterstitialAd();
        }
    }
    public final InterstitialGateClickListenerThird parent;
    public final Dialog loadingDialog;
}
