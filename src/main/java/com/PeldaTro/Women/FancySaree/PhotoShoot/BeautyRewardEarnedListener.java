package com.PeldaTro.Women.FancySaree.PhotoShoot;

import androidx.annotation.NonNull;

import app.clicks.AppState;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Marks reward 6 as earned; BeautyRewardAdCallback checks this id to unlock beautylock.
 */
public final class BeautyRewardEarnedListener implements OnUserEarnedRewardListener {
    /**
     * Runs only when the ad reports the reward as earned; closing the ad before that never adds 6
     * here.
     */
    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        // Adding an id already present leaves unlockedIds as it was, if it is a set.
        AppState.unlockedIds.add(6);
    }
}
