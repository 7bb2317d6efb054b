/*
 * Waits out the delay started by InterstitialClickListener, then either shows the activity's
 * loaded interstitial or, when none is loaded, navigates directly. Ticks arrive every 50 ms but
 * are ignored, so only the total duration matters. When an ad is shown, an
 * InterstitialDismissCallback attached to it handles navigation and reloading afterwards. In the
 * no-ad branch this class does that work itself: it navigates, closes the loading dialog and
 * requests a new ad.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;

import app.clicks.AppState;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

public final class InterstitialCountDownTimer extends CountDownTimer {
    public InterstitialCountDownTimer(InterstitialClickListener listener, long millisInFuture, Dialog loadingDialog) {
        super(millisInFuture, 50L);
        this.outer = listener;
        this.dialog = loadingDialog;
    }

    @Override
    public final void onTick(long currentMillis) {
    }

    @Override
    public final void onFinish() {
        // outer.outer is the Getphoto activity, reached through the click listener.
        if (this.outer.outer.interstitialAd != null) {
            this.outer.outer.interstitialAd.show(this.outer.outer);
            // Closes the loading dialog once the ad has been asked to show, so the dialog does not
            // remain behind it.
            this.dialog.cancel();
            this.outer.outer.interstitialAd.setFullScreenContentCallback(new InterstitialDismissCallback(this));
        } else {
            if (AppState.galleryBitmap != null) {
                AppState.editorBitmap = AppState.galleryBitmap;
                Intent editorIntent = new Intent(this.outer.outer.getApplicationContext(), PhotoEditorActivity.class);
                this.outer.outer.startActivity(editorIntent);
            } else {
                Intent galleryIntent = new Intent(this.outer.outer, GalleryActivity.class);
                this.outer.outer.startActivity(galleryIntent);
            }

            this.dialog.cancel();
            // Requests a fresh interstitial so that a later ad click can find one in
            // interstitialAd.
            this.outer.outer.loadInterstitialAd();
        }

    }

    public final InterstitialClickListener outer;
    public final Dialog dialog;
}
