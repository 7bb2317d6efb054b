/*
 * Handles a click that trades a rewarded ad for the step gated by id 31. It closes the dialog and
 * shows the activity's rewarded ad with AlternateRewardListener, which adds 31 to
 * AppState.savedIds on reward. When the ad is dismissed, SaturationSquareBackgroundTask runs only
 * if 31 is present, and a new ad is requested.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.PeldaTro.Women.FancySaree.PhotoShoot.Getphoto;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.clicks.AppState;

public final class RewardAdAlternateClickListener implements View.OnClickListener {

    public final PhotoEditorActivity activity;
    public final Dialog dialog;

    public RewardAdAlternateClickListener(PhotoEditorActivity instance, Dialog d) {
        activity = instance;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        if (activity.rewardedAd != null) {
            activity.rewardedAd.show(activity, new AlternateRewardListener());
            activity.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public void onAdDismissedFullScreenContent() {
                    // A shown ad is spent, so the field is cleared on dismissal or failure; other
                    // listeners test it for null before showing.
                    activity.rewardedAd = null;
                    // If the user closes the ad before earning the reward, 31 is never added, and
                    // only a new ad is loaded.
                    if (AppState.savedIds.contains(31)) {
                        activity.toolsAdapter.notifyDataSetChanged();
                        Getphoto.instance.recreate();
                        activity.new SaturationSquareBackgroundTask().execute();
                    }
                    activity.loadRewardedAd();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    activity.rewardedAd = null;
                }

            });
        }
        else {
            // With no loaded ad, the user gets a toast and a load is requested so a later click
            // can succeed.
            Toast.makeText(activity, "No Internet", Toast.LENGTH_SHORT).show();
            activity.loadRewardedAd();
        }
    }
}
