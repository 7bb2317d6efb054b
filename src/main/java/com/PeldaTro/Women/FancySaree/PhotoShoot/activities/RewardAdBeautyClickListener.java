/*
 * Handles a click that trades a rewarded ad for opening BeautyActivity. It cancels the dialog and
 * shows the rewarded ad with BeautyRewardListener, which adds 6 to AppState.savedIds. On
 * dismissal, if 6 is present, it refreshes the tools list, recreates Getphoto.instance and starts
 * BeautyActivity for result with request code 900. A new rewarded ad is then requested.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.PeldaTro.Women.FancySaree.PhotoShoot.Getphoto;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.clicks.AppState;

public final class RewardAdBeautyClickListener implements View.OnClickListener {

    public final PhotoEditorActivity activity;
    public final Dialog dialog;

    public RewardAdBeautyClickListener(PhotoEditorActivity instance, Dialog d) {
        activity = instance;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        if (activity.rewardedAd != null) {
            activity.rewardedAd.show(activity, new BeautyRewardListener());
            activity.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    activity.rewardedAd = null;
                }

                @Override
                public void onAdShowedFullScreenContent() {
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // The spent ad is dropped here and on failure, so no later click tries to show
                    // it again.
                    activity.rewardedAd = null;
                    if (AppState.savedIds.contains(6)) {
                        activity.toolsAdapter.notifyDataSetChanged();
                        Getphoto.instance.recreate();
                        // BeautyActivity reads its input from this static field, so the current
                        // bitmap must be set before the activity starts.
                        BeautyActivity.sourceBitmap = activity.photoEditorView.getCurrentBitmap();
                        activity.startActivityForResult(new Intent(activity, BeautyActivity.class), 900);
                    }
                    activity.loadRewardedAd();
                }
            });
        } else {
            // A null ad means none is loaded; the user sees a toast and a fresh load is started.
            Toast.makeText(activity, "No Internet", Toast.LENGTH_SHORT).show();
            activity.loadRewardedAd();
        }
    }
}
