/*
 * Continues after the interstitial from FilterAdLoadingTimer is closed: with a pending gallery
 * photo it copies it to AppState.editorBitmap and opens the editor, otherwise it opens the
 * gallery. It reaches the activity as timer.owner.activity and asks it for a new interstitial when
 * the ad shows or fails to show.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.content.Intent;


import app.clicks.AppState;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

/** Proceeds to the editor after the filter interstitial ad is dismissed. */
public final class FilterInterstitialCallback extends com.google.android.gms.ads.FullScreenContentCallback {

    public final FilterAdLoadingTimer timer;

    public FilterInterstitialCallback(final FilterAdLoadingTimer timer) {
        this.timer = timer;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        if (AppState.galleryBitmap != null) {
            AppState.editorBitmap = AppState.galleryBitmap;
            timer.owner.activity.startActivity(new Intent(
                    timer.owner.activity.getApplicationContext(), PhotoEditorActivity.class));
        } else {
            timer.owner.activity.startActivity(new Intent(timer.owner.activity, GalleryActivity.class));
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        // Proceed as if the ad had been dismissed, and request the next ad.
        onAdDismissedFullScreenContent();
        timer.owner.activity.loadInterstitialAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The replacement ad is requested while the current one is on screen.
        timer.owner.activity.loadInterstitialAd();
    }
}
