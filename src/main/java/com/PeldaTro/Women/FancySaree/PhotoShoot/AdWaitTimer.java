/*
 * When the countdown finishes, shows the activity's interstitial ad if one is loaded and cancels
 * the given dialog. The background for frameId is applied and a new interstitial is requested only
 * once that ad is dismissed or fails to show. If no ad is loaded, the dialog is cancelled and the
 * background applied right away, and a new ad is still requested. All shared state is reached
 * through owner.activity, whose interstitialAd field is filled or cleared by its own load
 * callbacks.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdWaitTimer extends CountDownTimer {
    public final ActivityAdCallback owner;
    public final Dialog dialog;
    public final int frameId;

    public AdWaitTimer(ActivityAdCallback owner, Dialog dialog, int frameId) {
        // The countdown runs 700 ms in total with a 50 ms tick. onTick does nothing, so only the
        // total delay matters.
        super(700, 50);
        this.owner = owner;
        this.dialog = dialog;
        this.frameId = frameId;
    }

    @Override
    public final void onTick(long l) {
    }

    @Override
    public final void onFinish() {
        if (owner.activity.interstitialAd != null) {
            owner.activity.interstitialAd.show(owner.activity);
            dialog.cancel();
            // The callback is set right after show(). The background opens and the next ad is
            // loaded when the ad is dismissed or fails to show.
            owner.activity.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public final void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    landoffbgActivity.applyBackground(owner.activity, frameId);
                    owner.activity.loadInterstitialAd();
                }

                @Override
                public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    landoffbgActivity.applyBackground(owner.activity, frameId);
                    owner.activity.loadInterstitialAd();
                }

                @Override
                public final void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public final void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                }
            });
        } else {
            // Without a loaded ad the user is not kept waiting: the background goes on at once,
            // and loadInterstitialAd is still called so a later countdown may find an ad ready.
            dialog.cancel();
            landoffbgActivity.applyBackground(owner.activity, frameId);
            owner.activity.loadInterstitialAd();
        }
    }
}
