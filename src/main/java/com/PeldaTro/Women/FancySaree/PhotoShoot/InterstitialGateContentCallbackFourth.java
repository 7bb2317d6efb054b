/*
 * Finishes the navigation after an interstitial closes. A selected AppState bitmap goes to
 * PhotoEditorActivity through editorBitmap; otherwise GalleryActivity opens so the user can pick
 * an image. Each show, and each failed show, triggers a new loadInterstitialAd call on the owner.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.content.Intent;
import android.graphics.Bitmap;


import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.clicks.AppState;

/**
 * Post-interstitial navigation for AdGateCountDownTimer, reached through parent.clickListener.getphoto.
 */
public final class InterstitialGateContentCallbackFourth extends FullScreenContentCallback {
    
    public InterstitialGateContentCallbackFourth(AdGateCountDownTimer adGateCountDownTimer) {
        parent = adGateCountDownTimer;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Bitmap bitmap = AppState.selectedBitmap;
        // The editor reads its image from AppState.editorBitmap, not from the intent, so the
        // bitmap must be copied before startActivity.
        if (bitmap != null) {
            AppState.editorBitmap = bitmap;
            Intent intent = new Intent(parent.clickListener.getphoto.getApplicationContext(), PhotoEditorActivity.class);
            parent.clickListener.getphoto.startActivity(intent);
        } else {
            Intent intent = new Intent(parent.clickListener.getphoto, GalleryActivity.class);
            parent.clickListener.getphoto.startActivity(intent);
        }
    }

    /**
     * A failed show loads a replacement ad and navigates as on dismiss.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        parent.clickListener.getphoto.loadInterstitialAd();
        onAdDismissedFullScreenContent();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Loading starts while this ad is still on screen, not after it closes.
        Getphoto owner = parent.clickListener.getphoto;

        owner.loadInterstitialAd();
    }
    public final AdGateCountDownTimer parent;
}
