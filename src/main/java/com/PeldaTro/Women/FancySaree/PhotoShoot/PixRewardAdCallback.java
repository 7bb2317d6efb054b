/*
 * Handles the end of the rewarded ad started by PixWatchVideoClickListener. After dismissal, it
 * unlocks the Pix option only if PixRewardEarnedListener has added id 18 to AppState.unlockedIds.
 * It then navigates as an unlocked tap would, and always requests the next rewarded ad.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import app.clicks.AppState;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class PixRewardAdCallback extends FullScreenContentCallback {

    public final PixWatchVideoClickListener watchListener;

    public PixRewardAdCallback(PixWatchVideoClickListener listener) {
        this.watchListener = listener;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show only clears the ad reference; no reload or navigation happens here.
        watchListener.lockListener.getphoto.rewardedAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {

    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Getphoto getphoto = watchListener.lockListener.getphoto;
        // The shown ad is discarded before a new one is requested below.
        getphoto.rewardedAd = null;
        int editedId = R.id.pixlock;
        // If the ad is closed before a reward is earned, id 18 is absent, the lock stays visible
        // and no navigation occurs.
        if (AppState.unlockedIds.contains(18)) {
            // Hiding pixlock makes later taps on PixLockClickListener skip the reward prompt.
            getphoto.findViewById(editedId).setVisibility(View.GONE);
            AppState.imageQuality = 8;
            Bitmap capturedBitmap = AppState.galleryBitmap;
            if(capturedBitmap != null){
                AppState.editorBitmap = capturedBitmap;
                Intent intent = new Intent(getphoto.getApplicationContext(), PhotoEditorActivity.class);
                getphoto.startActivity(intent);
            }else {
                Intent intent = new Intent(getphoto, GalleryActivity.class);
                getphoto.startActivity(intent);
            }
        }
        // Runs whether or not the feature was unlocked.
        getphoto.loadRewardedAd();
    }
}
