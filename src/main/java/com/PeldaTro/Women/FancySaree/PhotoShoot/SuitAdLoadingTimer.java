/*
 * A one-shot countdown tied to one suit choice: the 50 ms ticks do nothing, and onFinish closes
 * the loading dialog and then either shows the activity's interstitial or applies the suit
 * straight away. Each branch calls applySuit once: after the ad is dismissed, when it fails to
 * show, or at once when no ad is loaded.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.os.CountDownTimer;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Waits 700 ms while the suit picker's loading dialog shows, then shows the interstitial and
 * applies the suit when it is dismissed, or applies the suit at once if no ad is loaded.
 */
public final class SuitAdLoadingTimer extends CountDownTimer {
    public final SuitClickListener owner;
    public final Dialog dialog;
    public final int suitIndex;

    public SuitAdLoadingTimer(SuitClickListener owner, Dialog dialog, int suitIndex) {
        // 700 ms in total with 50 ms ticks; because onTick is empty, only the total delay matters.
        super(700, 50);
        this.owner = owner;
        this.dialog = dialog;
        this.suitIndex = suitIndex;
    }

    @Override
    public final void onTick(long tick) {
    }

    @Override
    public final void onFinish() {
        final inneroffsuitActivity activity = owner.activity;
        // The dialog is closed before any ad appears, so it does not stay behind the ad.
        dialog.cancel();
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
            activity.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public final void onAdDismissedFullScreenContent() {
                    // Applied only after the ad closes, so the change is seen when the user is
                    // back on the screen.
                    inneroffsuitActivity.applySuit(activity, suitIndex);
                }

                @Override
                public final void onAdFailedToShowFullScreenContent(AdError adError) {
                    inneroffsuitActivity.applySuit(activity, suitIndex);
                    // The suit is applied even though the ad failed, and a new ad is requested for
                    // the next choice.
                    activity.loadInterstitialAd();
                }
            });
        } else {
            inneroffsuitActivity.applySuit(activity, suitIndex);
            activity.loadInterstitialAd();
        }
    }
}
