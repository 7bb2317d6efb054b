/*
 * Finishes the delay started by InterstitialClickListenerThree. If the Getphoto activity holds an
 * interstitial, it shows the ad, drops the loading dialog and attaches an
 * InterstitialDismissCallbackThree to handle what follows. With no ad loaded, it routes to the
 * editor or gallery itself, cancels the dialog and asks the activity to load another interstitial.
 * The 50 ms ticks do nothing, so only the total delay passed in counts.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;

import app.clicks.AppState;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

public final class InterstitialCountDownTimerThree extends CountDownTimer {
    public InterstitialCountDownTimerThree(InterstitialClickListenerThree listener, long millisInFuture, Dialog loadingDialog) {
        super(millisInFuture, 50L);
        this.outer = listener;
        this.dialog = loadingDialog;
    }

    @Override
    public final void onTick(long currentMillis) {
    }

    @Override
    public final void onFinish() {
        // outer.outer walks from this timer through the click listener to the Getphoto activity.
        if (this.outer.outer.interstitialAd != null) {
            this.outer.outer.interstitialAd.show(this.outer.outer);
            // The loading dialog is cancelled after show is called, so the ad is not covered by
            // it.
            this.dialog.cancel();
            this.outer.outer.interstitialAd.setFullScreenContentCallback(new InterstitialDismissCallbackThree(this));
        } else {
            if (AppState.galleryBitmap != null) {
                AppState.editorBitmap = AppState.galleryBitmap;
                Intent editorIntent = new Intent(this.outer.outer.getApplicationContext(), PhotoEditorActivity.class);
                this.outer.outer.startActivity(editorIntent);
            } else {
                Intent galleryIntent = new Intent(this.outer.outer, GalleryActivity.class);
                this.outer.outer.startActivity(galleryIntent);
            }

            this.dialog.cancel();
            // Without this reload, later ad clicks would keep finding no interstitial and would
            // skip straight to navigation.
            this.outer.outer.loadInterstitialAd();
        }

    }

    public final InterstitialClickListenerThree outer;
    public final Dialog dialog;
}
