/*
 * Waits out a short countdown, then either shows the fragment's loaded interstitial ad or goes
 * straight on. Both routes end with PortraitBgFragment.openWallpaper for the stored position
 * followed by loadInterstitialAd, so a fresh ad is requested after each use. With an ad, those two
 * calls happen only from the full-screen callback, once the ad is dismissed or fails to show. The
 * dialog passed in is cancelled on both routes.
 */
package app.clicks;

import android.app.Dialog;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdCountDownTimer2 extends CountDownTimer {
    public final AdLoadListener owner;
    public final int position;
    public final Dialog dialog;

    public AdCountDownTimer2(AdLoadListener owner, Dialog dialog, int position) {
        // Runs for 700 ms with 50 ms ticks; onTick is empty, so only the end of the countdown has
        // an effect.
        super(700L, 50L);
        this.owner = owner;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        PortraitBgFragment fragObj = owner.owner;
        InterstitialAd interstitialAd = fragObj.interstitialAd;
        Dialog dialog = this.dialog;
        // With an ad loaded, the wallpaper opens only after the ad is dismissed or fails to
        // show.
        if (interstitialAd != null) {
            interstitialAd.show(fragObj.getActivity());
            dialog.cancel();
            owner.owner.interstitialAd.setFullScreenContentCallback(new
                    FullScreenContentCallback() {
                @Override
                public final void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    PortraitBgFragment.openWallpaper(owner.owner, position);
                    owner.owner.loadInterstitialAd();
                }

                @Override
                public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    PortraitBgFragment.openWallpaper(owner.owner, position);
                    owner.owner.loadInterstitialAd();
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
            // Without a loaded ad, the wallpaper opens at once and a new ad load starts straight
            // away.
            dialog.cancel();
            PortraitBgFragment.openWallpaper(owner.owner, position);
            owner.owner.loadInterstitialAd();
        }

    }
}
