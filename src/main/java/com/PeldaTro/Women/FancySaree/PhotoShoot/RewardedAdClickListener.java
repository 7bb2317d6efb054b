/*
 * Click handler that shows a rewarded ad to unlock a frame. Earning the reward adds the frame id
 * to AppState.lockedIds. When the ad is dismissed, that set decides whether the frame is applied
 * and both frame lists are refreshed. Without a loaded ad, it shows a toast and starts loading
 * one.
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
import app.clicks.PortraitFrameFragment;

public final class RewardedAdClickListener implements View.OnClickListener {
    // Fields
    public final PhotoClickHandler adSlot;
    public final Dialog dialog;
    public final int rewardId;

    public RewardedAdClickListener(PhotoClickHandler adSlot, Dialog dialog, int drawableId) {
        this.adSlot = adSlot;
        this.dialog = dialog;
        this.rewardId = drawableId;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed on both paths, whether or not an ad is available.
        dialog.cancel();
        RewardedAd rewardedAd = adSlot.activity.rewardedAd;
        if (rewardedAd != null) {
            rewardedAd.show(adSlot.activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // Adding the id to AppState.lockedIds records the reward. The dismiss callback
                    // checks the same set.
                    AppState.lockedIds.add(rewardId);
                }
            });
            adSlot.activity.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Cleared because a rewarded ad is shown only once. A new one must come from
                    // loadRewardedAd.
                    adSlot.activity.rewardedAd = null;
                    // Dismissing the ad early, without earning the reward, leaves the id out of
                    // the set, so the frame is not applied.
                    if (AppState.lockedIds.contains(rewardId)) {
                        inneroffframeActivity.applyFrame(adSlot.activity,
                                rewardId);
                        // Both the fragment's adapter and the activity's adapter are refreshed so
                        // every frame list redraws with the new unlocked state.
                        PortraitFrameFragment.adapter.notifyDataSetChanged();
                        adSlot.activity.adapter.notifyDataSetChanged();
                    }
                    adSlot.activity.loadRewardedAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Unlike dismissal, a failed show clears the ad but does not request a new
                    // one.
                    adSlot.activity.rewardedAd = null;
                }

                @Override
                public void onAdShowedFullScreenContent() {
                }
            });
        } else {
            // A missing ad is reported as no connection, and a reload is started so a later click
            // can succeed.
            Toast.makeText(adSlot.activity, "No Internet", Toast.LENGTH_SHORT).show();
            adSlot.activity.loadRewardedAd();
        }
    }
}
