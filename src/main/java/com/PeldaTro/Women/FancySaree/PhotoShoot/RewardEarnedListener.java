package com.PeldaTro.Women.FancySaree.PhotoShoot;

import app.clicks.AppState;

/** Records item 12 as unlocked when the user earns the reward from a rewarded ad. */
public final class RewardEarnedListener implements com.google.android.gms.ads.OnUserEarnedRewardListener {
    @Override
    public final void onUserEarnedReward(@androidx.annotation.NonNull final com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
        // Adding the same item twice is harmless if unlockedFeatures is a set; RewardAdCallback
        // only checks contains.
        AppState.unlockedIds.add(12);
    }
}
