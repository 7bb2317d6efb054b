/*
 * Handles a tap on a locked suit: it cancels the prompt dialog and then, if the picker activity
 * holds a loaded rewarded ad, shows that ad. The reward callback adds suitIndex to
 * AppState.downloadedIds, and the dismiss callback reads that set to decide whether to call
 * applySuit. It then asks for the next ad. With no ad loaded, it shows a toast and starts a load.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;


import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.clicks.AppState;

/**
 * Shows the rewarded ad for a locked suit of the suit picker. The suit is applied only if the
 * reward was earned before the ad closed.
 */
public final class SuitRewardClickListener implements View.OnClickListener {
    public final SuitClickListener owner;
    public final Dialog dialog;
    public final int suitIndex;

    public SuitRewardClickListener(SuitClickListener owner, Dialog dialog, int suitIndex) {
        this.owner = owner;
        this.dialog = dialog;
        this.suitIndex = suitIndex;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
        final inneroffsuitActivity activity = owner.activity;
        // Both content callbacks set rewardedAd to null. A later tap therefore takes the else
        // branch unless a new ad has been stored by then.
        if (activity.rewardedAd != null) {
            activity.rewardedAd.show(activity, rewardItem -> AppState.downloadedIds.add(suitIndex));
            activity.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public final void onAdDismissedFullScreenContent() {
                    activity.rewardedAd = null;
                    // A plain membership test. It also passes if suitIndex was already in the set
                    // before this ad was shown.
                    if (AppState.downloadedIds.contains(suitIndex)) {
                        inneroffsuitActivity.applySuit(activity, suitIndex);
                    }
                    activity.loadRewardedAd();
                }

                @Override
                public final void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Unlike dismissal, a failure to show does not start a new load here.
                    activity.rewardedAd = null;
                }
            });
        } else {
            Toast.makeText(activity, "No Internet", Toast.LENGTH_SHORT).show();
            activity.loadRewardedAd();
        }
    }
}
