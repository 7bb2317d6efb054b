/*
 * Adds 6 to the shared AppState.savedIds once a rewarded ad grants its reward, whatever the
 * RewardItem holds. RewardAdBeautyClickListener looks for 6 on dismissal.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot.activities;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.clicks.AppState;

public final class BeautyRewardListener implements OnUserEarnedRewardListener {

    @Override
    public final void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        AppState.savedIds.add(6);
    }
}
