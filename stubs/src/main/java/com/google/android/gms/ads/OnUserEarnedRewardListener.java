// Stand-in for the ad SDK's OnUserEarnedRewardListener (com.google.android.gms.ads), which is not
// served here.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
