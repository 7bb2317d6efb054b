/*
 * Handles a tap that unlocks an item at a given position by watching a rewarded ad. It closes the
 * dialog, then shows the host fragment's loaded ad; earning the reward adds the position to
 * AppState.unlockedIds, and when the ad is dismissed an unlocked position opens its wallpaper and
 * refreshes the adapter. The fragment's rewardedAd field is shared state: it is cleared once used
 * or failed, and a new ad is requested after dismissal or when none was loaded.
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

public final class RewardAdClickListener implements View.OnClickListener {
    public final AdDialogHolder holder;
    public final Dialog dialog;
    public final int position;

    public RewardAdClickListener(AdDialogHolder holder, Dialog dialog, int position) {
        this.holder = holder;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the ad check, so it is gone even when no ad is ready.
        dialog.cancel();

        LandscapeBgFragment fragment = holder.host;
        RewardedAd rewardedAd = fragment.rewardedAd;
        if (rewardedAd != null) {
            rewardedAd.show(fragment.getActivity(), new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    int pos = position;
                    // The int is boxed to an Integer, matching the contains check made after
                    // dismissal.
                    AppState.unlockedIds.add(pos);
                }
            });

            holder.host.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // A shown ad cannot be shown again, so the reference is cleared before the
                    // next load replaces it.
                    holder.host.rewardedAd = null;

                    // Dismissing without earning the reward leaves the position locked, so nothing
                    // opens.
                    if (AppState.unlockedIds.contains(position)) {
                        LandscapeBgFragment.openWallpaper(holder.host, position);
                        LandscapeBgFragment.adapter.notifyDataSetChanged();
                    }

                    holder.host.loadRewardedAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Only clears the reference; no new ad is requested on this path.
                    holder.host.rewardedAd = null;
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // no-op
                }
            });

        } else {
            // Shown whenever no ad is loaded; the load request below lets a later tap find one.
            Toast.makeText(fragment.getActivity(), "No Internet", Toast.LENGTH_SHORT).show();
            holder.host.loadRewardedAd();
        }
    }
}
