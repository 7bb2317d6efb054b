/*
 * Handles full-screen events for the interstitial shown by InterstitialGateCountdownTimerAlt,
 * using the chain parent.parent.owner to reach the Getphoto owner. On dismissal it copies
 * AppState.selectedBitmap into editorBitmap and opens PhotoEditorActivity, or opens
 * GalleryActivity when nothing is selected. As soon as the ad appears, it requests a new
 * interstitial from the owner.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.content.Intent;
import android.graphics.Bitmap;


import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.clicks.AppState;

public final class InterstitialGateContentCallbackAlt extends FullScreenContentCallback {
    
    public InterstitialGateContentCallbackAlt(InterstitialGateCountdownTimerAlt interstitialGateCountdownTimerAlt) {
        parent = interstitialGateCountdownTimerAlt;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Bitmap bitmap = AppState.selectedBitmap;
        // The check is made at dismissal time, so it reads whatever bitmap AppState holds after
        // the ad has closed.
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
        Getphoto owner2 = parent.parent.owner;
        owner2.loadInterstitialAd();
    }
    public final InterstitialGateCountdownTimerAlt parent;
}
