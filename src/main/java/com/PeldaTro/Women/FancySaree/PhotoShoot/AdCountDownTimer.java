/*
 * Waits 700 ms behind the loading dialog, then shows the activity's interstitial ad if one is
 * loaded, and opens the chosen frame once the ad closes or fails. With no ad loaded, it opens the
 * frame at once. Every path ends by asking the activity to load the next interstitial.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdCountDownTimer extends CountDownTimer {
    public final GalleryClickHandler host;
    public final Dialog dialog;
    /**
     * Item id taken from the clicked view's id and passed on to showFrame.
     */
    public final int position;

    public AdCountDownTimer(GalleryClickHandler host, Dialog dialog, int position) {
        // 700 ms in total with 50 ms ticks; only onFinish does any work.
        super(700L, 50L);
        this.host = host;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        landframeActivity activity = host.activity;
        InterstitialAd ad = activity.interstitialAd;

        if (ad != null) {
            ad.show(activity);
            dialog.cancel();
            // The callback is attached right after show(), and both its dismiss path and its
            // failure path open the frame and request a new ad.
            host.activity.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    landframeActivity.showFrame(host.activity, position);
                    host.activity.loadInterstitialAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    // Clearing the field makes the next onFinish take the no-ad branch until a new
                    // ad has loaded.
                    host.activity.interstitialAd = null;
                    landframeActivity.showFrame(host.activity, position);
                    host.activity.loadInterstitialAd();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                }
            });
        } else {
            dialog.cancel();
            landframeActivity.showFrame(activity, position);
            host.activity.loadInterstitialAd();
        }
    }
}
