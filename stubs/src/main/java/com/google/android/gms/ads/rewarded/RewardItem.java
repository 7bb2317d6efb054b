// Stand-in for the ad SDK's RewardItem (com.google.android.gms.ads.rewarded), which is not served
// here.
package com.google.android.gms.ads.rewarded;

/**
 * Lacks the ad SDK's getAmount and getType.
 */
public interface RewardItem {
}
