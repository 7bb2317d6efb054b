/*
 * Reacts to the rewarded ad for the beauty feature closing or failing to show. On dismissal it
 * drops the owner's ad reference. Only if reward id 6 was earned does it hide the lock and open
 * the editor or gallery, as the unlocked path of BeautyClickListener does. It then starts loading
 * a new ad either way. A failed show only drops the reference.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.content.Intent;
import android.view.View;

import app.clicks.AppState;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Handles the rewarded ad's lifecycle for BeautyWatchClickListener.
 */
public final class BeautyRewardAdCallback extends FullScreenContentCallback {
    public final BeautyWatchClickListener watchListener;

    public BeautyRewardAdCallback(BeautyWatchClickListener watchListener) {
        this.watchListener = watchListener;
    }

    @Override
    public void onAdShowedFullScreenContent() { }

    @Override
    public void onAdDismissedFullScreenContent() {
        // With the reference dropped, the watch listener treats the ad as missing until a new one
        // is loaded.
        this.watchListener.clickListener.owner.rewardedAd = null;
        // unlockedIds holds 6 only after BeautyRewardEarnedListener has run, so closing the ad
        // without earning the reward leaves the lock shown.
        if (AppState.unlockedIds.contains(6)) {
            this.watchListener.clickListener.owner.findViewById(R.id.beautylock).setVisibility(View.GONE);
            AppState.imageQuality = 16;
            if (AppState.galleryBitmap != null) {
                AppState.editorBitmap = AppState.galleryBitmap;
                Intent intent = new Intent(this.watchListener.clickListener.owner.getApplicationContext(), PhotoEditorActivity.class);
                this.watchListener.clickListener.owner.startActivity(intent);
            } else {
                Intent intent = new Intent(this.watchListener.clickListener.owner, GalleryActivity.class);
                this.watchListener.clickListener.owner.startActivity(intent);
            }
        }
        this.watchListener.clickListener.owner.loadRewardedAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.watchListener.clickListener.owner.rewardedAd = null;
    }
}
