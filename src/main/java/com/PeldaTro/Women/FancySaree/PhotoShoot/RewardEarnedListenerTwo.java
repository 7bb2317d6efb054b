/*
 * Records the earned reward by adding id 31 to AppState.unlockedIds, which
 * RewardDismissCallbackTwo checks before it hides the sbglock lock.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import androidx.annotation.NonNull;

import app.clicks.AppState;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardEarnedListenerTwo implements OnUserEarnedRewardListener {
    @Override
    public final void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        AppState.unlockedIds.add(31);
    }
}
