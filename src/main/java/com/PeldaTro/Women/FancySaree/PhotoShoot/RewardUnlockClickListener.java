/*
 * Handles the yes button of a rewarded-ad unlock dialog for one background position. It closes the
 * dialog, then shows the activity's preloaded rewarded ad if one exists. Earning the reward adds
 * the position to AppState.recentIds, and dismissing the ad applies that background, refreshes
 * both background adapters and requests a new ad. Without a loaded ad it shows a toast and starts
 * a reload.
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

import app.clicks.AppState;
import app.clicks.PortraitBgFragment;

public final class RewardUnlockClickListener implements View.OnClickListener {

    public final InterstitialAdPresenter owner;
    public final Dialog dialog;

    public RewardUnlockClickListener(InterstitialAdPresenter outerThis, Dialog dialog, int position) {

        owner = outerThis;

        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // Closed first in every case, so it does not stay behind the full-screen ad or the toast.
        dialog.cancel();
        inneroffbgActivity activity = owner.activity;

        if (activity.rewardedAd != null) {

            activity.rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // The user watched the ad till the end: remember the earned background.
                    AppState.recentIds.add(RewardUnlockClickListener.this.position);
                }
            });

            owner.activity.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when rewarded ad failed to show.
                    owner.activity.rewardedAd = null;
                }

                @Override
                public void onAdShowedFullScreenContent() {
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    owner.activity.rewardedAd = null;
                    // Applies only when the position is in AppState.recentIds, which the reward
                    // callback fills; closing the ad before the reward leaves it out unless an
                    // earlier reward already added it.
                    if (AppState.recentIds.contains(RewardUnlockClickListener.this.position)) {
                        int position = RewardUnlockClickListener.this.position;
                        inneroffbgActivity.applyBackground(owner.activity, position);
                        // Both adapters are redrawn after the background changes so their rows are
                        // bound again.
                        PortraitBgFragment.adapter.notifyDataSetChanged();
                        owner.activity.adapter.notifyDataSetChanged();
                    }
                    // Need to reload ads again.
                    owner.activity.loadRewardedAd();
                }

            });

        } else {

            // The message is the same whatever kept the ad from loading; the reload gives the next
            // tap a chance to find one.
            Toast.makeText(activity, "No Internet", Toast.LENGTH_SHORT).show();
            // Need to reload ads again
            owner.activity.loadRewardedAd();
        }
    }

    /**
     * Fixed at construction; the same value is recorded as earned and later passed to
     * applyBackground.
     */
    public final int position;

}
