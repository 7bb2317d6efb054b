/*
 * Handles the confirm button of the unlock dialog opened from ThumbnailPanel. It reaches the suit
 * gallery fragment through FilterUnlockListener's owner. A loaded rewarded ad is shown, and
 * earning the reward adds the suit index to AppState.downloadedIds. On dismissal the suit is
 * applied and the gallery adapter refreshed only if the index was recorded, then a new ad is
 * requested. Without an ad it shows a toast and starts a load.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.clicks.AppState;

public final class RewardRecyclerClickListener implements View.OnClickListener {
    public final FilterUnlockListener owner;
    public final Dialog dialog;
    public final int suitIndex;

    public RewardRecyclerClickListener(FilterUnlockListener owner, Dialog dialog, int imageIndex) {
        this.owner = owner;
        this.dialog = dialog;
        this.suitIndex = imageIndex;
    }

    @Override
    public void onClick(View view) {
        // Cancelled before anything else so the dialog closes on every path.
        dialog.cancel();
        if (this.owner.owner.rewardedAd != null) {
            this.owner.owner.rewardedAd.show(this.owner.owner.getActivity(), new OnUserEarnedRewardListener() {
                @Override
                public final void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    AppState.downloadedIds.add(suitIndex);
                }
            });
            this.owner.owner.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public final void onAdDismissedFullScreenContent() {
                    // The shown ad cannot be reused, so the field is cleared before reloading.
                    owner.owner.rewardedAd = null;
                    if (AppState.downloadedIds.contains(suitIndex)) {
                        // Runs only when the reward callback fired earlier; dismissing before
                        // earning leaves the suit locked.
                        SuitGalleryFragment.applySuit(owner.owner, suitIndex);
                        SuitGalleryFragment.galleryAdapter.notifyDataSetChanged();
                    }
                    owner.owner.loadRewardedAd();
                }

                @Override
                public final void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Cleared without a reload; the next tap finds it null and starts a load from
                    // the else branch.
                    owner.owner.rewardedAd = null;
                }
                @Override
                public final void onAdShowedFullScreenContent() {
                }
            });
        } else {
            // Without a loaded ad the user gets a toast, and a load is started for a later
            // attempt.
            Toast.makeText(owner.owner.getActivity(), "No Internet", Toast.LENGTH_SHORT).show();
            owner.owner.loadRewardedAd();
        }
    }
}
