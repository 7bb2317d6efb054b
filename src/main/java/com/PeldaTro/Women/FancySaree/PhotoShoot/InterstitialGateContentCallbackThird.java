/*
 * Receives full-screen events for the interstitial shown by InterstitialGateCountdownTimerThird,
 * reaching the Getphoto owner through parent.parent. Dismissal runs the navigation the gate
 * delayed: the selected AppState bitmap is copied into editorBitmap and PhotoEditorActivity opens,
 * or GalleryActivity opens when no bitmap is selected. A failed show reuses the dismissal path
 * after requesting a new ad.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.content.Intent;
import android.graphics.Bitmap;


import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.clicks.AppState;

public final class InterstitialGateContentCallbackThird extends FullScreenContentCallback {
    
    public InterstitialGateContentCallbackThird(InterstitialGateCountdownTimerThird interstitialGateCountdownTimerThird) {
        parent = interstitialGateCountdownTimerThird;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Bitmap bitmap = AppState.selectedBitmap;
        // The editor takes its image from AppState.editorBitmap, since the intent carries none, so
        // the copy must happen before the activity starts.
        if (bitmap != null) {
            AppState.editorBitmap = bitmap;
            Intent intent = new Intent(parent.parent.owner.getApplicationContext(), PhotoEditorActivity.class);
            parent.parent.owner.startActivity(intent);
        } else {
                // With nothing selected, the user is sent to the gallery to choose an image.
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

    /**
     * The replacement ad is requested when the current one appears.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        Getphoto owner = parent.parent.owner;

        owner.loadInterstitialAd();
    }
    public final InterstitialGateCountdownTimerThird parent;

}
