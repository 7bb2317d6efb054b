/*
 * Handles the full-screen ad shown when a MotionCountdownTimer finishes, acting on the Getphoto
 * held at countdownTimer.clickListener.owner. Showing or failing to show both request the next
 * interstitial from owner. Dismissal, or a failure routed through the same method, sends the user
 * to PhotoEditorActivity when a gallery image exists, or to GalleryActivity when none does.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.content.Intent;


import app.clicks.AppState;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialAdCallback extends FullScreenContentCallback {
    public final MotionCountdownTimer countdownTimer;

    public InterstitialAdCallback(MotionCountdownTimer countdownTimer) {
        this.countdownTimer = countdownTimer;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        countdownTimer.clickListener.owner.loadInterstitialAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A new ad is requested before moving on, so owner can have one loaded for the next
        // trigger even though this one never appeared.
        countdownTimer.clickListener.owner.loadInterstitialAd();
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // editorBitmap is set before the editor starts, so the shared state is in place by the
        // time that activity is created.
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
