/*
 * Records that the user earned the Pix reward by adding id 18 to AppState.unlockedIds, which
 * PixRewardAdCallback checks after dismissal.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import androidx.annotation.NonNull;

import app.clicks.AppState;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class PixRewardEarnedListener implements OnUserEarnedRewardListener {
    @Override
    public final void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        int featureId = 18;
        AppState.unlockedIds.add(featureId);
    }
}
