/*
 * Handles the full-screen ad shown when an AdCountdownTimer finishes, working through
 * countdownTimer.outer.getphoto. Showing the ad and failing to show it both ask getphoto to load
 * the next interstitial, so a fresh ad can be ready for a later trigger. Failing also runs the
 * dismiss path itself, so the user moves on whether or not the ad appeared.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.content.Intent;


import app.clicks.AppState;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdCountdownAdCallback extends FullScreenContentCallback {
    public final AdCountdownTimer countdownTimer;

    public AdCountdownAdCallback(AdCountdownTimer countdownTimer) {
        this.countdownTimer = countdownTimer;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        countdownTimer.outer.getphoto.loadInterstitialAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        countdownTimer.outer.getphoto.loadInterstitialAd();
        // Without this call a failed show would leave the user on getphoto, since no dismiss event
        // follows a failure.
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Copying into editorBitmap before startActivity means it already holds the picked image
        // when the editor launches; with no picked image the user is sent to GalleryActivity.
        if (AppState.galleryBitmap != null) {
            AppState.editorBitmap = AppState.galleryBitmap;
            Intent editorIntent = new Intent(countdownTimer.outer.getphoto.getApplicationContext(), PhotoEditorActivity.class);
            countdownTimer.outer.getphoto.startActivity(editorIntent);
        } else {
            Intent galleryIntent = new Intent(countdownTimer.outer.getphoto, GalleryActivity.class);
            countdownTimer.outer.getphoto.startActivity(galleryIntent);
        }
    }
}
