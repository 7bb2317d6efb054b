/*
 * Handles the end of an interstitial started by AdGateCountDownTimerTwo. The next ad is reloaded
 * when this one shows or fails to show. On dismissal or failure, the gallery bitmap is handed to
 * the editor when present, and the gallery screen opens otherwise. The Getphoto activity is
 * reached through timer.clickListener.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.content.Intent;
import android.graphics.Bitmap;

import app.clicks.AppState;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdGateAdCallbackTwo extends FullScreenContentCallback {
    /**
     * Source of the Getphoto activity, via its click listener, for every reload and navigation.
     */
    public final AdGateCountDownTimerTwo timer;

    public AdGateAdCallbackTwo(AdGateCountDownTimerTwo timer) {
        this.timer = timer;
    }

    /**
     * A failed show requests a new interstitial and navigates as a dismissed ad would.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        timer.clickListener.getphoto.loadInterstitialAd();
        onAdDismissedFullScreenContent();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // The next interstitial is requested as soon as this one appears.
        timer.clickListener.getphoto.loadInterstitialAd();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Bitmap capturedBitmap = AppState.galleryBitmap;
        Getphoto getphoto = timer.clickListener.getphoto;
        if(capturedBitmap != null){
            // Only the reference is assigned to editorBitmap, so both static fields then point at
            // the same Bitmap.
            AppState.editorBitmap = capturedBitmap;
            Intent intent = new Intent(getphoto.getApplicationContext(), PhotoEditorActivity.class);
            getphoto.startActivity(intent);
        }else {
            Intent intent = new Intent(getphoto, GalleryActivity.class);
            getphoto.startActivity(intent);
        }
    }
}
