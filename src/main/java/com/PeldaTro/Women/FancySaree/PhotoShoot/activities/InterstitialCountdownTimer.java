/*
 * Waits the given time, then shows the activity's interstitial ad if one is loaded and starts
 * PhotoEditorActivity.SaveTask; the passed dialog is cancelled either way. With an ad, saving
 * starts when the ad is dismissed or fails to show, and a new interstitial is requested when the
 * ad shows or fails. Without an ad, the dialog closes, saving starts and a new ad is requested at
 * once.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot.activities;

import android.app.Dialog;
import android.os.CountDownTimer;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialCountdownTimer extends CountDownTimer {

    public final Dialog dialog;
    public final PhotoEditorActivity activity;

    public InterstitialCountdownTimer(PhotoEditorActivity instance, long time, Dialog d) {
        // Ticks every 50 ms, but onTick does nothing, so only the total time passed in matters.
        super(time, 50L);
        activity = instance;
        dialog = d;
    }

    @Override
    public final void onFinish() {
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
            dialog.cancel();

            activity.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    activity.new SaveTask().execute();
                    activity.loadInterstitialAd();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    activity.loadInterstitialAd();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    activity.new SaveTask().execute();
                }
            });
        } else {
            dialog.cancel();
            activity.new SaveTask().execute();
            activity.loadInterstitialAd();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
