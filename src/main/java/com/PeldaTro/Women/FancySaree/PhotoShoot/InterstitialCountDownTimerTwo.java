/*
 * Ends the waiting period begun by InterstitialClickListenerTwo. If an interstitial is present on
 * the activity, it is shown, the loading dialog is cancelled and an InterstitialDismissCallbackTwo
 * is set to take over. If no interstitial is loaded, this timer opens the editor or gallery,
 * cancels the dialog and starts a new interstitial load. Since onTick is empty, the 50 ms interval
 * has no visible effect.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;

import app.clicks.AppState;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

public final class InterstitialCountDownTimerTwo extends CountDownTimer {
    public InterstitialCountDownTimerTwo(InterstitialClickListenerTwo listener, long millisInFuture, Dialog loadingDialog) {
        super(millisInFuture, 50L);
        this.outer = listener;
        this.dialog = loadingDialog;
    }

    @Override
    public final void onTick(long currentMillis) {
    }

    @Override
    public final void onFinish() {
        // outer.outer reaches the Getphoto activity by way of the click listener that started this
        // timer.
        if (this.outer.outer.interstitialAd != null) {
            this.outer.outer.interstitialAd.show(this.outer.outer);
            // Removes the loading dialog once the ad is requested to show.
            this.dialog.cancel();
            this.outer.outer.interstitialAd.setFullScreenContentCallback(new InterstitialDismissCallbackTwo(this));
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
            // Starts a new load so the next tap on the ad path has an interstitial available.
            this.outer.outer.loadInterstitialAd();
        }

    }

    public final InterstitialClickListenerTwo outer;
    public final Dialog dialog;
}
