/*
 * Shows a rewarded ad for the item at a given position in LandscapeFrameFragment, reached through
 * the CallbackForwarder2's delegate. Earning the reward adds the position to AppState.pendingIds.
 * When the ad is dismissed, a position found there is opened, the list refreshed, and a fresh ad
 * requested. With no ad loaded, the user sees a toast and loading starts again.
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

public final class RewardAdClickListener2 implements View.OnClickListener {
    public final CallbackForwarder2 owner;
    public final Dialog dialog;
    public final int position;

    public RewardAdClickListener2(CallbackForwarder2 owner, Dialog dialog,int position) {
        this.owner = owner;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The prompting dialog closes first, whether or not an ad is available.
        dialog.cancel();
        LandscapeFrameFragment fragment = owner.delegate;
        RewardedAd rewardedAd = fragment.rewardedAd;
        // A null ad means none has loaded yet, which the message below reports as no connection.
        if (rewardedAd != null) {
            rewardedAd.show(fragment.getActivity(), new OnUserEarnedRewardListener() {
                @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
                public final void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // The earned reward is recorded as the position in AppState.pendingIds, which
                    // the dismiss callback checks.
                    AppState.pendingIds.add(Integer.valueOf(position));
                }
            });
            owner.delegate.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override // com.google.android.gms.ads.FullScreenContentCallback
                public final void onAdDismissedFullScreenContent() {
                    // A RewardedAd that has been shown cannot be shown again, so the field is
                    // cleared before a replacement is loaded.
                    owner.delegate.rewardedAd = null;
                    // If the user closes the ad without earning the reward, the position is not in
                    // pendingIds and nothing opens.
                    if (AppState.pendingIds.contains(Integer.valueOf(position))) {
                        LandscapeFrameFragment.openPhoto(owner.delegate, position);
                        LandscapeFrameFragment.adapter.notifyDataSetChanged();
                    }
                    owner.delegate.loadRewardedAd();
                }

                @Override // com.google.android.gms.ads.FullScreenContentCallback
                public final void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Only the field is cleared here; the next click then finds null, shows the
                    // toast and requests a new ad.
                    owner.delegate.rewardedAd = null;
                }

                @Override // com.google.android.gms.ads.FullScreenContentCallback
                public final void onAdShowedFullScreenContent() {
                }
            });
            return;
        }
        Toast.makeText(fragment.getActivity(), "No Internet", Toast.LENGTH_SHORT).show();
        owner.delegate.loadRewardedAd();
    }
}
