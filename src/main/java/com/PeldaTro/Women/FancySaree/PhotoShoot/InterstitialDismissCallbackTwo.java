/*
 * Handles the events of the interstitial shown by InterstitialCountDownTimerTwo. outer.outer.outer
 * leads from that timer through InterstitialClickListenerTwo to the Getphoto activity. As soon as
 * the ad appears, the activity is asked to load the next one. After the ad closes, the user is
 * sent onward. If showing fails, a reload is still requested and the dismissal navigation runs
 * directly.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.content.Intent;

import androidx.annotation.NonNull;

import app.clicks.AppState;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialDismissCallbackTwo extends FullScreenContentCallback {
    public InterstitialDismissCallbackTwo(InterstitialCountDownTimerTwo timer) {
        this.outer = timer;
    }

    /**
     * Navigates after the ad is closed, with the editor for a captured bitmap and the gallery
     * otherwise.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        if (AppState.galleryBitmap != null) {
            AppState.editorBitmap = AppState.galleryBitmap;
            Intent editorIntent = new Intent(this.outer.outer.outer.getApplicationContext(), PhotoEditorActivity.class);
            this.outer.outer.outer.startActivity(editorIntent);
        } else {
            Intent galleryIntent = new Intent(this.outer.outer.outer, GalleryActivity.class);
            this.outer.outer.outer.startActivity(galleryIntent);
        }

    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Getphoto activity = this.outer.outer.outer;
        // Preloads a replacement while this ad is visible, so the following ad click finds one
        // ready.
        activity.loadInterstitialAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        this.outer.outer.outer.loadInterstitialAd();
        // Falls through to the dismissal handler, so a failed show still ends in the editor or the
        // gallery.
        onAdDismissedFullScreenContent();
    }

    /**
     * Is the timer that attached this callback; it is the start of the chain up to the activity.
     */
    public final InterstitialCountDownTimerTwo outer;
}
