/*
 * Click handler for a reward dialog. It closes the dialog, then shows the fragment's loaded
 * rewarded ad, or reports no connection and asks for a new ad if none is loaded. Earning the
 * reward adds rewardIndex to the shared AppState.lockedIds set. When the ad is dismissed, the
 * fragment drops the used ad, opens the photo if its index is in the set, refreshes the list and
 * loads the next ad.
 */
package app.clicks;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int rewardIndex;
    /**
     * The fragment is always reached through parent.source, so the ad field read and cleared here
     * is the fragment's own.
     */
    public final CallbackHolder parent;

    public RewardClickListener(CallbackHolder parent, Dialog dialog, int rewardIndex) {
        this.parent = parent;
        this.dialog = dialog;
        this.rewardIndex = rewardIndex;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
        PortraitFrameFragment fragment = parent.source;
        RewardedAd rewardedAd = fragment.rewardedAd;
        if (rewardedAd != null) {
            rewardedAd.show(fragment.getActivity(), new OnUserEarnedRewardListener() {
                @Override
                public final void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // Handle the reward.
                    AppState.lockedIds.add(rewardIndex);

                }
            });
            parent.source.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public final void onAdDismissedFullScreenContent() {
                    // A rewarded ad can only be shown once, so the reference is cleared and the
                    // next click does not reuse it.
                    parent.source.rewardedAd = null;
                    // The check passes whenever the index is in the set, whether it was added by
                    // this ad or earlier. If the user closed the ad without earning the reward,
                    // nothing opens.
                    if (AppState.lockedIds.contains(rewardIndex)) {
                        PortraitFrameFragment.openPhoto(parent.source, rewardIndex);
                        PortraitFrameFragment.adapter.notifyDataSetChanged();
                    }
                    // Requests the next ad so that a later click has one ready.
                    parent.source.loadRewardedAd();
                }

                @Override
                public final void onAdFailedToShowFullScreenContent(AdError adError) {
                    parent.source.rewardedAd = null;
                }

                @Override
                public final void onAdShowedFullScreenContent() {
                }
            });
        } else {
            // The same reload runs here, so a later click can succeed once an ad has loaded.
            Toast.makeText(parent.source.getActivity(), "No Internet", Toast.LENGTH_SHORT).show();
            parent.source.loadRewardedAd();
        }
    }
}
