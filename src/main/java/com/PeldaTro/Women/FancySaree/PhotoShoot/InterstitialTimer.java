/*
 * Waits 700 ms behind a loading dialog, then shows the fragment's interstitial ad if one is
 * loaded. It applies the chosen suit once that ad is dismissed or fails to show. If no ad is
 * ready, it applies the suit at once. In every path the dialog is cancelled and the next
 * interstitial load is started after the suit is applied.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialTimer extends CountDownTimer {
    public final GalleryCallback owner;
    public final Dialog dialog;
    public final int suitIndex;

    public InterstitialTimer(GalleryCallback owner, Dialog dialog, int imageIndex) {
        // Second parameter: interval when onTick is called.
        super(700, 50);
        this.owner = owner;
        this.dialog = dialog;
        this.suitIndex = imageIndex;
    }

    @Override
    public final void onTick(long tick) {
    }

    @Override
    public final void onFinish() {
        if (owner.fragment.interstitialAd != null) {
            owner.fragment.interstitialAd.show(owner.fragment.getActivity());
            dialog.cancel();

            // This callback is what sends dismissal or show failure back to applySuit, so the suit
            // appears only after the ad leaves the screen.
            owner.fragment.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public final void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    SuitGalleryFragment.applySuit(owner.fragment, suitIndex);
                    owner.fragment.loadInterstitialAd();
                }
                @Override
                public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    SuitGalleryFragment.applySuit(owner.fragment, suitIndex);
                    owner.fragment.loadInterstitialAd();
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
            // No ad is loaded, so the suit is applied straight away and a load is started for the
            // next tap.
            dialog.cancel();
            SuitGalleryFragment.applySuit(owner.fragment, suitIndex);
            owner.fragment.loadInterstitialAd();
        }
    }
}
