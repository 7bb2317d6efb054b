/*
 * Handles the full-screen ad shown by ThirdInterstitialCountdownTimer, reaching the Getphoto
 * through countdownTimer.clickListener.owner. Each show or failed show asks owner to load another
 * interstitial. A failure also runs the dismiss handler directly. So whether the ad displays or
 * not, the user ends up in PhotoEditorActivity or GalleryActivity.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.content.Intent;


import app.clicks.AppState;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class ThirdInterstitialAdCallback extends FullScreenContentCallback {
    public final ThirdInterstitialCountdownTimer countdownTimer;

    public ThirdInterstitialAdCallback(ThirdInterstitialCountdownTimer countdownTimer) {
        this.countdownTimer = countdownTimer;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Requesting the replacement as soon as this ad appears leaves the viewing time for it to
        // load.
        countdownTimer.clickListener.owner.loadInterstitialAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        countdownTimer.clickListener.owner.loadInterstitialAd();
        // A failed show produces no dismiss event, so this direct call is what takes the user past
        // the ad.
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The choice depends on the shared AppState: a non-null galleryBitmap is copied to
        // editorBitmap before the editor starts; null leads to GalleryActivity.
        if (AppState.galleryBitmap != null) {
            AppState.editorBitmap = AppState.galleryBitmap;
            Intent editorIntent = new Intent(countdownTimer.clickListener.owner.getApplicationContext(), PhotoEditorActivity.class);
            countdownTimer.clickListener.owner.startActivity(editorIntent);
        } else {
            Intent galleryIntent = new Intent(countdownTimer.clickListener.owner, GalleryActivity.class);
            countdownTimer.clickListener.owner.startActivity(galleryIntent);
        }
    }
}
