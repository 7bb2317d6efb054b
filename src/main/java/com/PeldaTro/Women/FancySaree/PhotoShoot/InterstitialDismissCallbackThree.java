/*
 * Handles the events of the interstitial shown by InterstitialCountDownTimerThree, reaching the
 * Getphoto activity through outer.outer.outer (timer, then listener, then activity). A new
 * interstitial is requested as soon as the current one appears. Navigation happens only after the
 * ad is closed. A show failure requests a reload and then takes the same navigation path as a
 * dismissal, so the user is not left on the current screen.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.content.Intent;

import androidx.annotation.NonNull;

import app.clicks.AppState;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialDismissCallbackThree extends FullScreenContentCallback {
    public InterstitialDismissCallbackThree(InterstitialCountDownTimerThree timer) {
        this.outer = timer;
    }

    /**
     * Navigates after the ad is dismissed, to the editor for a captured bitmap and to the
     * gallery otherwise.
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
        // Asks for the next interstitial while this one is still showing, so a later ad click does
        // not fall into the no-ad branch.
        activity.loadInterstitialAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        this.outer.outer.outer.loadInterstitialAd();
        // Calls the dismissal handler directly, so the user reaches the editor or gallery as if
        // the ad had been closed.
        onAdDismissedFullScreenContent();
    }

    /**
     * Is the timer that attached this callback; it is the first link in the chain that leads to
     * the activity.
     */
    public final InterstitialCountDownTimerThree outer;
}
