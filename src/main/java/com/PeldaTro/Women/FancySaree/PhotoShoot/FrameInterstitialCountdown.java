/*
 * Reaches inneroffframeActivity through the PhotoClickHandler it was built with. All the work
 * happens in onFinish, since onTick does nothing. Both paths close the loading dialog, apply the
 * frame at position, and then call loadInterstitialAd.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.os.CountDownTimer;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The frame picker's twin of InterstitialCountdown: waits 700 ms, then shows the interstitial if
 * one is loaded and applies the frame when it closes, or at once when there is no ad.
 */
public final class FrameInterstitialCountdown extends CountDownTimer {
    public final PhotoClickHandler handler;
    public final Dialog dialog;
    public final int position;

    public FrameInterstitialCountdown(PhotoClickHandler handler, Dialog dialog, int position) {
        // 700 ms in total with 50 ms ticks; the ticks are ignored, so only the delay matters.
        super(700, 50);
        this.handler = handler;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void onTick(long millisUntilDone) {
    }

    @Override
    public final void onFinish() {
        InterstitialAd interstitialAd = handler.activity.interstitialAd;
        // The loading dialog is closed before the ad opens, whichever path follows.
        dialog.cancel();
        if (interstitialAd != null) {
            // The callback is set before show, and the show-failure case reuses the dismiss
            // handler, so the frame is applied whether or not the ad appears.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    inneroffframeActivity.applyFrame(handler.activity, position);
                    handler.activity.loadInterstitialAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    onAdDismissedFullScreenContent();
                }
            });
            interstitialAd.show(handler.activity);
        } else {
            inneroffframeActivity.applyFrame(handler.activity, position);
            handler.activity.loadInterstitialAd();
        }
    }
}
