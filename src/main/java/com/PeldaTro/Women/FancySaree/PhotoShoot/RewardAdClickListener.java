/*
 * Handles the Yes button of the unlock prompt: it closes the prompt and shows the activity's
 * rewarded ad, or, with none loaded, shows a toast and requests one. Earning the reward puts the
 * item id into AppState.pendingIds. When the ad is dismissed and the item is unlocked, its frame
 * opens and both gallery adapters rebind so their lock icons update.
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
import app.clicks.LandscapeFrameFragment;

public final class RewardAdClickListener implements View.OnClickListener {
    public final GalleryClickHandler host;
    public final Dialog dialog;
    /**
     * The item id from the clicked view, the same value that is stored in pendingIds.
     */
    public final int position;

    public RewardAdClickListener(GalleryClickHandler host, Dialog dialog, int position) {
        this.host = host;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        landframeActivity activity = host.activity;
        if (activity.rewardedAd != null) {
            activity.rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    AppState.pendingIds.add(position);
                }
            });
            host.activity.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Only clears the ad; no new load is requested on this path.
                    host.activity.rewardedAd = null;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    host.activity.rewardedAd = null;
                    // pendingIds holds the id only if the reward callback ran, so a dismissal
                    // without a reward just reloads.
                    if (AppState.pendingIds.contains(position)) {
                        landframeActivity.showFrame(host.activity, position);
                        LandscapeFrameFragment.adapter.notifyDataSetChanged();
                        host.activity.adapter.notifyDataSetChanged();
                        host.activity.loadRewardedAd();
                        return;
                    }

                    host.activity.loadRewardedAd();
                }
            });
        } else {
            Toast.makeText(activity, "No Internet", Toast.LENGTH_SHORT).show();
            host.activity.loadRewardedAd();
        }
    }
}
