/*
 * Runs the wait between ThirdInterstitialClickListener opening the loading dialog and the ad
 * decision. After the given duration, onFinish shows owner.interstitialAd if it is loaded and
 * attaches a ThirdInterstitialAdCallback to manage the rest. Otherwise it navigates at once,
 * closes the dialog and asks owner to load another ad. In both branches the dialog is cancelled.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;

import app.clicks.AppState;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class ThirdInterstitialCountdownTimer extends CountDownTimer {
    public final ThirdInterstitialClickListener clickListener;
    public final Dialog adDialog;

    public ThirdInterstitialCountdownTimer(ThirdInterstitialClickListener clickListener, long durationMs, Dialog adDialog) {
        // The 50 ms interval only drives onTick, which is empty, so durationMs alone decides when
        // onFinish runs.
        super(durationMs, 50L);
        this.clickListener = clickListener;
        this.adDialog = adDialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        InterstitialAd interstitial = this.clickListener.owner.interstitialAd;
        if (interstitial != null) {
            // Show the ad
            interstitial.show(this.clickListener.owner);
            adDialog.cancel();

            // ThirdInterstitialAdCallback takes over from here: it reloads the ad and navigates
            // once the ad is dismissed or fails to show.
            this.clickListener.owner.interstitialAd.setFullScreenContentCallback(new ThirdInterstitialAdCallback(this));
        } else {
            // Ad not loaded, proceed without showing
            if (AppState.galleryBitmap != null) {
                AppState.editorBitmap = AppState.galleryBitmap;
                Intent intent = new Intent(this.clickListener.owner.getApplicationContext(), PhotoEditorActivity.class);
                this.clickListener.owner.startActivity(intent);
            } else {
                Intent intent = new Intent(this.clickListener.owner, GalleryActivity.class);
                this.clickListener.owner.startActivity(intent);
            }
            // The dialog stays up until the next screen has been requested, then closes.
            adDialog.cancel();
            // A fresh load is requested so the next ad trigger may find an ad ready instead of
            // skipping again.
            this.clickListener.owner.loadInterstitialAd();
        }
    }
}
