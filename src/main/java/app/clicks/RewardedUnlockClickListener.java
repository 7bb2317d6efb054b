/*
 * Handles the confirm button of the locked-wallpaper dialog. It closes the dialog; with no
 * rewarded ad loaded, it shows a "No Internet" toast and starts a new load. Otherwise it shows the
 * ad and adds itemId to AppState.recentIds when the reward is earned. On dismissal it clears the
 * ad field, opens the wallpaper and refreshes the list if the id was unlocked, then loads the next
 * ad.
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

public final class RewardedUnlockClickListener implements View.OnClickListener {
    public final AdLoadListener tab;
    public final Dialog dialog;
    /**
     * The wallpaper index taken from the clicked view's id, the same number stored in recentIds
     * and passed to openWallpaper.
     */
    public final int itemId;

    @Override
    public void onClick(View view) {
        this.dialog.cancel();
        AdLoadListener tab = this.tab;
        PortraitBgFragment portraitBgFragment = tab.owner;
        RewardedAd rewardedAd = portraitBgFragment.rewardedAd;
        if (rewardedAd == null) {
            Toast.makeText(portraitBgFragment.getActivity(), "No Internet", Toast.LENGTH_SHORT).show();
            tab.owner.loadRewardedAd();
            return;
        }
        rewardedAd.show(portraitBgFragment.getActivity(), new OnUserEarnedRewardListener() {
            @Override
            public final void onUserEarnedReward(@NonNull RewardItem item) {
                AppState.recentIds.add(Integer.valueOf(RewardedUnlockClickListener.this.itemId));
            }
        });
        tab.owner.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {

            @Override
            public final void onAdDismissedFullScreenContent() {
                RewardedUnlockClickListener rewardedUnlockClickListener = RewardedUnlockClickListener.this;
                PortraitBgFragment portraitBgFragment2 = rewardedUnlockClickListener.tab.owner;
                // The shown ad is dropped here and a fresh one is loaded below, so the next unlock
                // uses a new ad.
                portraitBgFragment2.rewardedAd = null;
                // Closing the ad without earning the reward leaves the id out of recentIds, so the
                // wallpaper stays locked and does not open.
                if (AppState.recentIds.contains(Integer.valueOf(rewardedUnlockClickListener.itemId))) {
                    PortraitBgFragment.openWallpaper(rewardedUnlockClickListener.tab.owner, rewardedUnlockClickListener.itemId);
                    // Rebinding lets WallpaperAdapter hide the lock icon for this position.
                    PortraitBgFragment.adapter.notifyDataSetChanged();
                }
                rewardedUnlockClickListener.tab.owner.loadRewardedAd();
            }

            @Override
            public final void onAdFailedToShowFullScreenContent(AdError adError) {
                // On a failed show the field is cleared but no load starts here; the next click
                // that finds no ad triggers it.
                RewardedUnlockClickListener.this.tab.owner.rewardedAd = null;
            }

            @Override
            public final void onAdShowedFullScreenContent() {
            }
        });
    }

    public RewardedUnlockClickListener(AdLoadListener tab, Dialog dialog, int itemId) {
        this.tab = tab;
        this.dialog = dialog;
        this.itemId = itemId;
    }
}
