/*
 * Handles the confirm button of the dialog that offers a background on the landoffbgActivity
 * screen in return for a rewarded ad. It closes the dialog, then shows the activity's loaded ad,
 * adds index to AppState.unlockedIds when the reward is earned and, once the ad closes, applies
 * that background and refreshes both background lists. With no ad loaded it shows a message and
 * starts a new load instead.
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
import app.clicks.LandscapeBgFragment;

public final class RewardDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;
    /**
     * The background slot this dialog offers; it is both the id stored in AppState.unlockedIds and
     * the value passed to applyBackground.
     */
    public final int index;
    public final ActivityAdCallback holder;

    public RewardDialogClickListener(ActivityAdCallback ac, Dialog dialog, int index) {
        super();
        this.holder = ac;
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = this.dialog;
        // Closed first, so the dialog is gone whether or not an ad shows.
        dialog.cancel();
        landoffbgActivity activity = holder.activity;
        if (activity.rewardedAd != null) {
            activity.rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public final void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    AppState.unlockedIds.add(index);
                }
            });
            activity = holder.activity;
            activity.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public final void onAdDismissedFullScreenContent() {
                    // The shown ad is used up, so the field is cleared before a new one is
                    // requested below.
                    holder.activity.rewardedAd = null;
                    // This is also true if the index was added to unlockedIds earlier, not only
                    // during this ad.
                    if (AppState.unlockedIds.contains(index)) {
                        landoffbgActivity.applyBackground(holder.activity, index);
                        // Both the fragment's shared list and the activity's own list are redrawn,
                        // so each reflects the newly unlocked slot.
                        LandscapeBgFragment.adapter.notifyDataSetChanged();
                        holder.activity.adapter.notifyDataSetChanged();
                    }
                    holder.activity.loadRewardedAd();
                }

                @Override
                public final void onAdFailedToShowFullScreenContent(AdError adError) {
                    holder.activity.rewardedAd = null;
                }

                @Override
                public final void onAdShowedFullScreenContent() {
                }

            });
        } else {
            activity = holder.activity;
            // With no ad loaded the message assumes a network failure; a load is started so a
            // later tap may find an ad.
            Toast.makeText(activity, "No Internet", Toast.LENGTH_SHORT).show();
            activity = holder.activity;
            activity.loadRewardedAd();
        }
    }

}
