/*
 * Receives the interstitial's full-screen events after AltAdCountdownTimer shows it. When the ad
 * is dismissed, the user is navigated on to the next screen. When the ad appears, another ad is
 * requested, and when it fails to show, another ad is requested and the dismissal navigation runs
 * anyway.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.content.Intent;


import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AltAdFullScreenCallback extends FullScreenContentCallback {

    public final AltAdCountdownTimer countdown;

    public AltAdFullScreenCallback(AltAdCountdownTimer countdowntimer) {
        super();
        countdown = countdowntimer;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Same rule as the timers: a held gallery bitmap opens the editor, and no bitmap opens the
        // gallery.
        if (app.clicks.AppState.galleryBitmap != null) {
            app.clicks.AppState.editorBitmap = app.clicks.AppState.galleryBitmap;
            Intent intent = new Intent(countdown.outer.getphoto.getApplicationContext(), PhotoEditorActivity.class);
            countdown.outer.getphoto.startActivity(intent);
        } else {
            Intent intent1 = new Intent(countdown.outer.getphoto, GalleryActivity.class);
            countdown.outer.getphoto.startActivity(intent1);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError aderror) {
        // Reusing the dismissal handler means a failed show still moves the user on instead of
        // leaving them on the current screen.
        countdown.outer.getphoto.loadInterstitialAd();
        onAdDismissedFullScreenContent();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // A replacement ad is requested while this one is still on screen, so one may be ready by
        // the next ad-triggering click.
        Getphoto getphoto1 = countdown.outer.getphoto;
        getphoto1.loadInterstitialAd();
    }
}
