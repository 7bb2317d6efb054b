/*
 * Load callback for an interstitial ad tied to a Slideview1. Whether the ad loads or fails, both
 * outcomes only read the static Slideview1.counter, so this class neither keeps the ad nor changes
 * any state.
 */
package app.clicks;

import androidx.annotation.NonNull;

import com.PeldaTro.Women.FancySaree.PhotoShoot.Slideview1;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Slideview1 slideview;

    @Override
    public final void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        int i = Slideview1.counter;
    }

    public InterstitialLoadCallback(Slideview1 slideview1) {
        this.slideview = slideview1;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        int i = Slideview1.counter;
    }
}
