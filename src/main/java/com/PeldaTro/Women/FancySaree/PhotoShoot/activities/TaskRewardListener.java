package com.PeldaTro.Women.FancySaree.PhotoShoot.activities;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.clicks.AppState;

/**
 * Marks id 18 as earned. RewardAdTaskClickListener checks for it when the ad closes.
 */
public final class TaskRewardListener implements OnUserEarnedRewardListener {

    @Override
    public final void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        AppState.savedIds.add(18);
    }
}
