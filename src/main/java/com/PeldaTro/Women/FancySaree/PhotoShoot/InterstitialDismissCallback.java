/*
 * Handles the events of an interstitial shown by InterstitialCountDownTimer. The chain
 * outer.outer.outer goes from the timer to the click listener and then to the Getphoto activity.
 * When the ad shows, a new ad is requested at once. When the ad closes, the user goes to the
 * editor with the gallery bitmap, or to the gallery. If the ad cannot show, a reload is requested
 * and the same navigation runs, so the tap still leads somewhere.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.content.Intent;

import androidx.annotation.NonNull;

import app.clicks.AppState;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialDismissCallback extends FullScreenContentCallback {
    public final InterstitialCountDownTimer outer;

    public InterstitialDismissCallback(InterstitialCountDownTimer timer) {
        this.outer = timer;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Shares the bitmap reference as editorBitmap before the editor activity is started.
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
        // Loading begins while the current ad is on screen, so the next ad click can be served.
        activity.loadInterstitialAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        this.outer.outer.outer.loadInterstitialAd();
        // Reuses the dismissal path so that a failed ad still moves the user on.
        onAdDismissedFullScreenContent();
    }
}
