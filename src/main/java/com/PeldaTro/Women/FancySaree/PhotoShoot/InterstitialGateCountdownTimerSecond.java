/*
 * Runs the delay for the gate opened by InterstitialGateClickListenerSecond, then decides between
 * showing an interstitial and navigating directly. onTick does nothing, so only onFinish matters.
 * If the owner holds an ad, it is shown, the loading dialog is cancelled and
 * InterstitialGateContentCallbackSecond is attached for the post-ad navigation. Otherwise the
 * timer opens PhotoEditorActivity or GalleryActivity, cancels the dialog and asks for a fresh ad.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.CountDownTimer;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.clicks.AppState;

public final class InterstitialGateCountdownTimerSecond extends CountDownTimer {
    
    public InterstitialGateCountdownTimerSecond(InterstitialGateClickListenerSecond listenerRestore, long interval, Dialog dialog) {
        // A delay of 2000 ms, for example, gives about forty ignored ticks and then one onFinish
        // call.
        super(interval,50);
        parent = listenerRestore;
        loadingDialog = dialog;
    }

    @Override
    public final void onTick(long l) {
    }

    @Override
    public final void onFinish() {
        Getphoto owner = parent.owner;

        // The ad is read once into a local variable, and its null check picks the branch.
        InterstitialAd interstitialAd = owner.interstitialAd;
        if (interstitialAd!=null) {
            interstitialAd.show(owner);
            loadingDialog.cancel();
            parent.owner.interstitialAd.setFullScreenContentCallback(new InterstitialGateContentCallbackSecond(this));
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
    public final InterstitialGateClickListenerSecond parent;
    public final Dialog loadingDialog;
}
