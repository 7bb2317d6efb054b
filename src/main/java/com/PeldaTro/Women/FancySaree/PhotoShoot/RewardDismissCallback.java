/*
 * Runs when the rewarded ad started by RewardWatchClickListener closes. It drops the activity's
 * rewardedAd reference. If id 24 is in AppState.unlockedIds, it also hides the bgclock lock, sets
 * imageQuality to 10 and navigates to the editor or the gallery. It then requests a new rewarded
 * ad. Closing the ad without that id only reloads, leaving the lock in place.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import app.clicks.AppState;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class RewardDismissCallback extends FullScreenContentCallback {
    public RewardDismissCallback(RewardWatchClickListener listener) {
        this.outer = listener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Cleared first, so that until a new ad is stored the watch listener takes its no-ad
        // branch.
        this.outer.outer.outer.rewardedAd = null;
        if (AppState.unlockedIds.contains(24)) {
            // Hiding the lock makes later taps on RewardClickListener skip the prompt.
            this.outer.outer.outer.findViewById(R.id.bgclock).setVisibility(View.GONE);
            AppState.imageQuality = 10;
            if (AppState.galleryBitmap != null) {
                AppState.editorBitmap = AppState.galleryBitmap;
                Intent editorIntent = new Intent(this.outer.outer.outer.getApplicationContext(), PhotoEditorActivity.class);
                this.outer.outer.outer.startActivity(editorIntent);
            } else {
                Intent galleryIntent = new Intent(this.outer.outer.outer, GalleryActivity.class);
                this.outer.outer.outer.startActivity(galleryIntent);
            }
        }

        // Runs whether or not the feature was unlocked, so another rewarded ad is requested either
        // way.
        this.outer.outer.outer.loadRewardedAd();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // A show failure only clears the reference; the next tap on the watch button finds no ad
        // and requests one.
        this.outer.outer.outer.rewardedAd = null;
    }

    public final RewardWatchClickListener outer;
}
