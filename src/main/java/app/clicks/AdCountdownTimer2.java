package app.clicks;

import android.app.Dialog;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Waits 700 ms, then shows the loaded interstitial and opens the wallpaper at position once the ad
 * is dismissed. With no ad it opens the wallpaper at once.
 */
public final class AdCountdownTimer2 extends CountDownTimer {
    @Override
    public void onFinish() {
        
        InterstitialAd interstitialAd = owner.host.interstitialAd;

        // Both paths cancel the dialog and request a new interstitial. After an ad, the request
        // happens on dismissal or when the ad fails to show.
        if (interstitialAd != null) {
            owner.host.interstitialAd.show(owner.host.getActivity());
            dialog.cancel();

            owner.host.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public void onAdDismissedFullScreenContent() {

                    // Called when ad is dismissed.
                    super.onAdDismissedFullScreenContent();
                    LandscapeBgFragment.openWallpaper(owner.host, position);

                    owner.host.loadInterstitialAd();

                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    // Called when ad fails to show.
                    LandscapeBgFragment.openWallpaper(owner.host, position);

                    owner.host.loadInterstitialAd();
                }

                @Override
                public void onAdImpression() {

                    // Called when an impression is recorded for an ad.

                    super.onAdImpression();

                }


                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();

                    // Called when ad is shown.

                }
            });
        } else {
            dialog.cancel();
            LandscapeBgFragment.openWallpaper(owner.host, position);

            owner.host.loadInterstitialAd();
        }

    }

    @Override
    public void onTick(long l) {

    }

    public AdCountdownTimer2(AdDialogHolder owner, Dialog dialog, int position) {
        // 700 ms in total, ticking every 50 ms. onTick ignores the ticks.
        super(700, 50);
        this.owner = owner;
        this.dialog = dialog;
        this.position = position;

    }

    public final AdDialogHolder owner;
    public final Dialog dialog;
    public final int position;
}
