/*
 * Handles the watch button of the second prompt. It cancels the prompt, then shows the rewarded ad
 * with RewardEarnedListenerTwo, which adds id 31, and attaches RewardDismissCallbackTwo to act
 * when the ad closes. Without a loaded ad, it toasts "No Internet" and asks the activity to load
 * one.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

public final class RewardWatchClickListenerTwo implements View.OnClickListener {
    public RewardWatchClickListenerTwo(RewardClickListenerTwo listener, Dialog rewardDialog) {
        super();
        this.outer = listener;
        this.dialog = rewardDialog;
    }

    @Override
    public void onClick(View v) {
        // The prompt is cancelled before the ad check, so in either branch it never stays on
        // screen.
        this.dialog.cancel();
        if (this.outer.outer.rewardedAd != null) {
            this.outer.outer.rewardedAd.show(this.outer.outer, new RewardEarnedListenerTwo());
            this.outer.outer.rewardedAd.setFullScreenContentCallback(new RewardDismissCallbackTwo(this));
        } else {
            Toast.makeText(this.outer.outer, "No Internet", Toast.LENGTH_SHORT).show();
            this.outer.outer.loadRewardedAd();
        }

    }

    public final RewardClickListenerTwo outer;
    public final Dialog dialog;
}
