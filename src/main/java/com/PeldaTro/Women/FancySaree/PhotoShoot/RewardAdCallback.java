package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.content.Intent;
import android.view.View;

import app.clicks.AppState;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

/** Hides the lock overlay and proceeds to the editor after the rewarded ad is dismissed. */
public final class RewardAdCallback extends com.google.android.gms.ads.FullScreenContentCallback {

    public final RewardDialogYesListener owner;

    public RewardAdCallback(final RewardDialogYesListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // A rewarded ad is shown once, so the reference is cleared before a new one is loaded.
        owner.listener.activity.rewardedAd = null;
        // Closing the ad early without earning the reward leaves the lock visible and the user on
        // this screen.
        if (AppState.unlockedFeatures.contains(12)) {
            owner.listener.activity.findViewById(R.id.filterlock).setVisibility(View.GONE);
            if (AppState.pendingBitmap != null) {
                AppState.editBitmap = AppState.pendingBitmap;
                owner.listener.activity.startActivity(new Intent(
                        owner.listener.activity.getApplicationContext(), PhotoEditorActivity.class));
            } else {
                owner.listener.activity.startActivity(new Intent(owner.listener.activity, GalleryActivity.class));
            }
        }
        // A new ad is requested whether or not the reward was earned.
        owner.listener.activity.loadRewardedAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        // The reference is cleared on a show failure too, but no new ad is requested here.
        owner.listener.activity.rewardedAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // No-op: nothing to do when ad is shown.
    }
}
