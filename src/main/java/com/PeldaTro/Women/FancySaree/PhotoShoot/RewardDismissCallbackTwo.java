/*
 * Runs when the rewarded ad started by RewardWatchClickListenerTwo is closed. It first clears
 * rewardedAd on the activity. It then checks for id 31, which RewardEarnedListenerTwo adds when
 * the reward is earned. If the id is present, it hides sbglock, sets imageQuality to 13 and
 * navigates. In every case it finishes by asking for a new rewarded ad.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import app.clicks.AppState;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class RewardDismissCallbackTwo extends FullScreenContentCallback {
    public RewardDismissCallbackTwo(RewardWatchClickListenerTwo listener) {
        this.outer = listener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.outer.outer.outer.rewardedAd = null;
        // Closing the ad before the reward is granted leaves 31 absent, so the lock stays and no
        // navigation happens.
        if (AppState.unlockedIds.contains(31)) {
            this.outer.outer.outer.findViewById(R.id.sbglock).setVisibility(View.GONE);
            // Sets the same value that RewardClickListenerTwo uses on its unlocked path.
            AppState.imageQuality = 13;
            if (AppState.galleryBitmap != null) {
                AppState.editorBitmap = AppState.galleryBitmap;
                Intent editorIntent = new Intent(this.outer.outer.outer.getApplicationContext(), PhotoEditorActivity.class);
                this.outer.outer.outer.startActivity(editorIntent);
            } else {
                Intent galleryIntent = new Intent(this.outer.outer.outer, GalleryActivity.class);
                this.outer.outer.outer.startActivity(galleryIntent);
            }
        }

        this.outer.outer.outer.loadRewardedAd();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // Only the reference is dropped; a reload happens when the watch button is next tapped and
        // finds no ad.
        this.outer.outer.outer.rewardedAd = null;
    }

    public final RewardWatchClickListenerTwo outer;
}
