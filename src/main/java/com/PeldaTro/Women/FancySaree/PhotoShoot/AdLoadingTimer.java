/*
 * Waits out a delay while the ad-loading dialog is up, then shows the activity's interstitial if
 * one is loaded, or else goes straight to the editor or gallery. EditActionListener creates and
 * starts it. When an ad is shown, an EditInterstitialCallback takes over the navigation once the
 * ad closes.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;

import app.clicks.AppState;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

/** Countdown timer that shows the edit interstitial ad when it finishes. */
public final class AdLoadingTimer extends CountDownTimer {

    public final EditActionListener owner;
    public final Dialog dialog;

    public AdLoadingTimer(
            final EditActionListener owner,
            final long millisInFuture,
            final Dialog dialog) {
        // The 50 ms tick interval only drives onTick, which does nothing; the real work runs once,
        // in onFinish, after millisInFuture has passed.
        super(millisInFuture, 50);
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        // No-op: countdown progress is not displayed to the user.
    }

    @Override
    public void onFinish() {
        // The ad is read from the activity at finish time, so an ad that loaded during the wait is
        // still used.
        if (owner.activity.interstitialAd != null) {
            owner.activity.interstitialAd.show(owner.activity);
            dialog.cancel();
            owner.activity.interstitialAd.setFullScreenContentCallback(
                    new EditInterstitialCallback(this));
        } else {
            if (AppState.galleryBitmap != null) {
                AppState.editorBitmap = AppState.galleryBitmap;
                owner.activity.startActivity(new Intent(
                        owner.activity.getApplicationContext(), PhotoEditorActivity.class));
            } else {
                owner.activity.startActivity(new Intent(owner.activity, GalleryActivity.class));
            }
            dialog.cancel();
            owner.activity.loadInterstitialAd();
        }
    }
}
