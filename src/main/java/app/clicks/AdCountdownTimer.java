/*
 * Waits 700 ms, then either shows the loaded interstitial ad or, when none is loaded, opens the
 * chosen photo at once. In both cases the loading dialog is cancelled. With an ad, the photo at
 * index opens only once the ad is dismissed or fails to show, and a new ad is requested at that
 * point. Without an ad, a new one is requested right after the photo opens. All state is read
 * through owner.source, the fragment that holds the ad.
 */
package app.clicks;

import android.app.Dialog;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdCountdownTimer extends CountDownTimer {
    public final Dialog dialog;
    public final int index;

    public final CallbackHolder owner;

    public AdCountdownTimer(CallbackHolder landscapeFrameFragment, Dialog dialog, int i) {
        // The total is 700 ms with 50 ms ticks. onTick does nothing, so only onFinish has any
        // effect.
        super(700L, 50L);
        this.owner = landscapeFrameFragment;
        this.dialog = dialog;
        // The item position that is later passed to openPhoto.
        this.index = i;
    }

    @Override
    public void onTick(long j) {
    }

    @Override
    public void onFinish() { 
        PortraitFrameFragment landscapeFrameFragment = owner.source;
        InterstitialAd interstitialAd = landscapeFrameFragment.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.show(landscapeFrameFragment.getActivity());
            // The loading dialog is closed as soon as the ad is asked to show.
            this.dialog.cancel();
            // The callback is set after show(). Opening the photo and requesting a new ad happen
            // on dismissal or on a failure to show; the other callbacks just call super.
            owner.source.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    PortraitFrameFragment.openPhoto(AdCountdownTimer.this.owner.source, AdCountdownTimer.this.index);
                    AdCountdownTimer.this.owner.source.loadInterstitialAd();
                }

                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    PortraitFrameFragment.openPhoto(AdCountdownTimer.this.owner.source, AdCountdownTimer.this.index);
                    AdCountdownTimer.this.owner.source.loadInterstitialAd();
                }

                public void onAdImpression() {
                    super.onAdImpression();
                }

                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                }
            });
            // Returns so that the no-ad path below does not also open the photo.
            return;
        }
        // No ad is loaded, so the photo opens without waiting.
        this.dialog.cancel();
        PortraitFrameFragment.openPhoto(this.owner.source, this.index);
        this.owner.source.loadInterstitialAd();
    }
}
