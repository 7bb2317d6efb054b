package com.PeldaTro.Women.FancySaree.PhotoShoot;

import androidx.annotation.NonNull;

import app.clicks.AppState;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Grants the reward for the prof lock by recording feature id 1.
 */
public final class ProfRewardEarnedListener implements OnUserEarnedRewardListener {
    @Override
    public final void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        // Id 1 is also checked by ProfRewardAdCallback, so the two must change together.
        int featureId = 1;
        // ProfRewardAdCallback checks this id after the ad closes to decide whether to unlock.
        AppState.unlockedIds.add(featureId);
    }
}
