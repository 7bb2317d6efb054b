/*
 * Handles the end of the rewarded ad shown from the Getphoto screen, reached through
 * watchListener.lockListener.getphoto. On failure or dismissal the used ad reference is cleared.
 * After dismissal, if the reward listener recorded feature 1, the lock view is hidden, quality is
 * set to 4 and the user moves on to the editor or the gallery; a new ad is then requested either
 * way.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import app.clicks.AppState;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class ProfRewardAdCallback extends FullScreenContentCallback {

    public final WatchVideoClickListener watchListener;

    public ProfRewardAdCallback(WatchVideoClickListener listener) {
        this.watchListener = listener;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // A rewarded ad can be shown only once, so the reference is dropped; no new ad is
        // requested on this path.
        watchListener.lockListener.getphoto.rewardedAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {

    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Getphoto getphoto = watchListener.lockListener.getphoto;
        getphoto.rewardedAd = null;
        int editedId = R.id.proflock;
        // Dismissal happens whether or not the reward was earned, so this check on id 1 is what
        // decides the unlock.
        if (AppState.unlockedIds.contains(1)) {
            getphoto.findViewById(editedId).setVisibility(View.GONE);
            AppState.imageQuality = 4;
            Bitmap capturedBitmap = AppState.galleryBitmap;
            // With a picture already picked it goes straight to the editor; otherwise the gallery
            // opens so one can be picked.
            if(capturedBitmap != null){
                AppState.editorBitmap = capturedBitmap;
                Intent intent = new Intent(getphoto.getApplicationContext(), PhotoEditorActivity.class);
                getphoto.startActivity(intent);
            }else {
                Intent intent = new Intent(getphoto, GalleryActivity.class);
                getphoto.startActivity(intent);
            }
        }
        getphoto.loadRewardedAd();
    }
}
