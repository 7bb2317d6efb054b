/*
 * Handles the full-screen ad shown by SecondInterstitialCountdownTimer, reaching the Getphoto
 * through countdownTimer.clickListener.owner. Once the ad is on screen a replacement is loaded at
 * once. A failed show both reloads and falls through to the dismiss handler. The dismiss handler
 * picks the next screen from whether AppState holds a gallery bitmap.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.content.Intent;


import app.clicks.AppState;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class SecondInterstitialAdCallback extends FullScreenContentCallback {
    public final SecondInterstitialCountdownTimer countdownTimer;

    public SecondInterstitialAdCallback(SecondInterstitialCountdownTimer countdownTimer) {
        this.countdownTimer = countdownTimer;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Loading as soon as the ad shows gives the next ad the whole viewing time to arrive.
        countdownTimer.clickListener.owner.loadInterstitialAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        countdownTimer.clickListener.owner.loadInterstitialAd();
        // No dismiss event follows a failed show, so calling the handler directly is what moves
        // the user on.
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The editor is reached only with an image copied into editorBitmap; a null galleryBitmap
        // sends the user to pick one first.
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
