/*
 * Runs the wait between SecondInterstitialClickListener opening the loading dialog and the ad
 * decision. After the given duration, onFinish checks owner.interstitialAd. A loaded ad is shown,
 * the dialog is closed and a SecondInterstitialAdCallback is attached to handle what follows. With
 * no ad, it navigates straight to the editor or gallery, closes the dialog and requests a new ad.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;

import app.clicks.AppState;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class SecondInterstitialCountdownTimer extends CountDownTimer {
    public final SecondInterstitialClickListener clickListener;
    public final Dialog adDialog;

    public SecondInterstitialCountdownTimer(SecondInterstitialClickListener clickListener, long durationMs, Dialog adDialog) {
        // Ticks arrive every 50 ms, but onTick does nothing, so only durationMs decides when
        // onFinish runs.
        super(durationMs, 50L);
        this.clickListener = clickListener;
        this.adDialog = adDialog;
    }

    @Override
    public void onTick(long millisUntilFinished) { }

    @Override
    public void onFinish() {
        InterstitialAd interstitialAd = this.clickListener.owner.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.show(this.clickListener.owner);
            adDialog.cancel();
            // From here on, reloading and navigation are left to SecondInterstitialAdCallback,
            // which acts when the ad is shown, dismissed or fails.
            this.clickListener.owner.interstitialAd.setFullScreenContentCallback(new SecondInterstitialAdCallback(this));
        } else {
            if (AppState.galleryBitmap != null) {
                AppState.editorBitmap = AppState.galleryBitmap;
                Intent intent = new Intent(this.clickListener.owner.getApplicationContext(), PhotoEditorActivity.class);
                this.clickListener.owner.startActivity(intent);
            } else {
                Intent intent = new Intent(this.clickListener.owner, GalleryActivity.class);
                this.clickListener.owner.startActivity(intent);
            }
            // The dialog is closed after startActivity, so it stays visible until the next screen
            // has been requested.
            adDialog.cancel();
            // A load is requested so a later trigger may find an ad ready; nothing here waits for
            // it to finish.
            this.clickListener.owner.loadInterstitialAd();
        }
    }
}
