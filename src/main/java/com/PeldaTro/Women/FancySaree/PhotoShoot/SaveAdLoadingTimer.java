/*
 * Holds the ad-loading dialog for the given delay, then shows the activity's interstitial, or if
 * none is loaded opens the editor or gallery at once. SaveActionListener creates and starts it. A
 * SaveInterstitialCallback attached here navigates after a shown ad is closed.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;

import app.clicks.AppState;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

/** Countdown timer that shows the save interstitial ad when it finishes. */
public final class SaveAdLoadingTimer extends CountDownTimer {

    public final SaveActionListener owner;
    public final Dialog dialog;

    public SaveAdLoadingTimer(
            final SaveActionListener owner,
            final long millisInFuture,
            final Dialog dialog) {
        // Ticks every 50 ms, but onTick is empty, so only onFinish matters.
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
        // Read at finish time, so an ad that loaded during the countdown is still shown.
        if (owner.activity.interstitialAd != null) {
            owner.activity.interstitialAd.show(owner.activity);
            dialog.cancel();
            owner.activity.interstitialAd.setFullScreenContentCallback(
                    new SaveInterstitialCallback(this));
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
