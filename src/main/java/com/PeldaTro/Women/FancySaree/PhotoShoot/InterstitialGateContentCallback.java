/*
 * Receives full-screen events for the interstitial that InterstitialGateCountdownTimer showed,
 * reaching the Getphoto owner through the timer's click listener. When the ad is dismissed, it
 * finishes the navigation the tap started: PhotoEditorActivity with the selected bitmap, or
 * GalleryActivity when none is selected. Once the ad is showing, the owner is asked to load the
 * next one.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.content.Intent;
import android.graphics.Bitmap;


import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.clicks.AppState;

public final class InterstitialGateContentCallback extends FullScreenContentCallback {
    
    public InterstitialGateContentCallback(InterstitialGateCountdownTimer interstitialGateCountdownTimer) {
        parent = interstitialGateCountdownTimer;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Bitmap bitmap = AppState.selectedBitmap;
        // This is the same choice the click listener makes on its direct path, so the user lands
        // on the same screen with or without the ad.
        if (bitmap != null) {
            AppState.editorBitmap = bitmap;
            Intent intent = new Intent(parent.parent.owner.getApplicationContext(), PhotoEditorActivity.class);
            parent.parent.owner.startActivity(intent);
        } else {
                Intent intent = new Intent(parent.parent.owner, GalleryActivity.class);
                parent.parent.owner.startActivity(intent);
        }
    }

    /**
     * A failed show loads a replacement ad and navigates as on dismiss.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        parent.parent.owner.loadInterstitialAd();
        onAdDismissedFullScreenContent();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Getphoto owner = parent.parent.owner;
        owner.loadInterstitialAd();
    }
    public final InterstitialGateCountdownTimer parent;
}
