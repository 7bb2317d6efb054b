/*
 * After the delay given by Getphoto's delayMillis, shows Getphoto's interstitial if one is loaded
 * and leaves the next screen to InterstitialAdCallback, which receives this timer. Without an ad
 * it goes on by itself, in the same way as MotionClickListener: to PhotoEditorActivity when
 * AppState holds a gallery photo, otherwise to GalleryActivity. It then closes the dialog and asks
 * Getphoto to load another ad.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;

import app.clicks.AppState;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class MotionCountdownTimer extends CountDownTimer {
    public final MotionClickListener clickListener;
    public final Dialog adDialog;

    public MotionCountdownTimer(MotionClickListener clickListener, long durationMs, Dialog adDialog) {
        // Ticks every 50 ms do nothing; only onFinish acts.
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

            // The dismiss handling, including which screen opens next, lives in
            // InterstitialAdCallback.
            this.clickListener.owner.interstitialAd.setFullScreenContentCallback(new InterstitialAdCallback(this));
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
            adDialog.cancel();
            this.clickListener.owner.loadInterstitialAd();
        }
    }
}
