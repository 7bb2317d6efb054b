/*
 * Short timer that runs before an interstitial ad is shown for a background choice. When it
 * finishes, it closes the dialog. If an ad is loaded, it shows the ad and defers the background
 * change to the ad's dismiss or failure callbacks. Otherwise it applies the background at once.
 * Every path requests a fresh interstitial afterwards.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialCountdown extends CountDownTimer {

    // Fields
    public final InterstitialAdPresenter presenter;
    public final Dialog dialog;
    public final int position;

    public InterstitialCountdown(InterstitialAdPresenter instance, Dialog dialog, int position) {
        // Runs 700 ms with 50 ms ticks. onTick does nothing, so only the end of the countdown has
        // an effect.
        super(700, 50);
        this.presenter = instance;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void onTick(long millisUntilDone) {
    }

    @Override
    public final void onFinish() {

        InterstitialAd interstitialAd = this.presenter.activity.interstitialAd;
        // The ad is read from the activity at finish time, not when the timer starts, so an ad
        // that loads during the countdown is still used.
        if (interstitialAd != null) {
            interstitialAd.show(presenter.activity);
            dialog.cancel();
// when ad is closed or dismissed
            presenter.activity.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // The background change and the request for the next ad happen when the
                    // ad is dismissed or fails to show.
                    inneroffbgActivity.applyBackground(presenter.activity, position);
                    presenter.activity.loadInterstitialAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    // A failed show still applies the chosen background and requests a new ad, so
                    // the user's choice is never lost.
                    super.onAdFailedToShowFullScreenContent(adError);
                    inneroffbgActivity.applyBackground(presenter.activity, position);
                    presenter.activity.loadInterstitialAd();
                }

                @Override
                public void onAdImpression() {
                    // Impression and shown callbacks only call the default implementation and add
                    // nothing.
                    super.onAdImpression();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                }
            });
        } else {
            // Without an ad, the dialog closes and the background changes straight away, with no
            // ad in between.
            dialog.cancel();
            inneroffbgActivity.applyBackground(presenter.activity, position);
            presenter.activity.loadInterstitialAd();

        }
    }
}
