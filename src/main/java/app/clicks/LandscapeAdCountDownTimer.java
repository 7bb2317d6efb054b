package app.clicks;

import android.app.Dialog;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Waits 0.7 s, then shows a loaded interstitial or, without one, opens the photo at index
 * directly. onTick is empty; only the end matters.
 */
public final class LandscapeAdCountDownTimer extends CountDownTimer {

    public final CallbackForwarder2 owner;
    public final Dialog dialog;
    /**
     * index is only passed on to openPhoto.
     */
    public final int index;

    public LandscapeAdCountDownTimer(CallbackForwarder2 owner, Dialog dialog, int index) {
        // 700 ms in total, ticking every 50 ms; the ticks are ignored.
        super(700, 50);
        this.owner = owner;
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public final void onTick(long l) {}

    @Override
    public final void onFinish() {
        // The field is read afresh on each line, not kept in a local.
        if (owner.delegate.interstitialAd != null) {
            owner.delegate.interstitialAd.show(owner.delegate.getActivity());
            // The dialog closes right after show is called.
            dialog.cancel();
            // Dismissal or a failure to show opens the photo and loads the next ad; an interstitial object can be
            // shown once.
            owner.delegate.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public final void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    super.onAdDismissedFullScreenContent();
                    // The photo opens only once the ad closes, so the ad always comes first.
                    LandscapeFrameFragment.openPhoto(owner.delegate, index);
                    owner.delegate.loadInterstitialAd();
                }

                @Override
                public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    // Called when fullscreen content failed to show.
                    super.onAdFailedToShowFullScreenContent(adError);
                    LandscapeFrameFragment.openPhoto(owner.delegate, index);
                    owner.delegate.loadInterstitialAd();
                }

                @Override
                public final void onAdImpression() {
                    // Called when an impression is recorded for an ad.
                    super.onAdImpression();
                }

                @Override
                public final void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    super.onAdShowedFullScreenContent();
                }

            });

        } else {
            // No ad loaded: close the dialog, open the photo and try to load an ad for next time.
            dialog.cancel();
            LandscapeFrameFragment.openPhoto(owner.delegate, index);
            owner.delegate.loadInterstitialAd();
        }
    }
}
