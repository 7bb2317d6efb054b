/*
 * Records reward id 24 in AppState.unlockedIds when a rewarded ad's reward is earned, for code
 * that checks that id to unlock the background change.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import androidx.annotation.NonNull;

import app.clicks.AppState;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class BgChangeRewardEarnedListener implements OnUserEarnedRewardListener {
    @Override
    public final void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        AppState.unlockedIds.add(24);
    }
}
