/*
 * Sends the user on once a gated interstitial ends. The next interstitial is requested when the ad
 * shows or fails to show. After the ad is dismissed, or fails, the photo editor opens if a gallery
 * bitmap exists; otherwise the gallery screen opens. The Getphoto activity is reached through the
 * timer.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.content.Intent;
import android.graphics.Bitmap;

import app.clicks.AppState;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdGateAdCallbackThree extends FullScreenContentCallback {
    /**
     * Timer that installed this callback; its click listener holds the Getphoto activity used for
     * reloads and navigation.
     */
    public final AdGateCountDownTimerThree timer;

    public AdGateAdCallbackThree(AdGateCountDownTimerThree timer) {
        this.timer = timer;
    }

    /**
     * A failed show loads a replacement ad and navigates as on dismiss.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        timer.clickListener.getphoto.loadInterstitialAd();
        onAdDismissedFullScreenContent();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Requests the next interstitial while this one is on screen, so a later gated click may
        // find one ready.
        timer.clickListener.getphoto.loadInterstitialAd();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Bitmap capturedBitmap = AppState.galleryBitmap;
        Getphoto getphoto = timer.clickListener.getphoto;
        // A null gallery bitmap sends the user to the gallery screen instead of the editor.
        if(capturedBitmap != null){
            AppState.editorBitmap = capturedBitmap;
            Intent intent = new Intent(getphoto.getApplicationContext(), PhotoEditorActivity.class);
            getphoto.startActivity(intent);
        }else {
            Intent intent = new Intent(getphoto, GalleryActivity.class);
            getphoto.startActivity(intent);
        }
    }
}
