/*
 * Decides what a tap on a suit thumbnail does in inneroffsuitActivity. Every fifth position not in
 * AppState.downloadedIds opens a reward dialog whose confirm button runs SuitRewardClickListener.
 * Other taps increase a shared click counter. Some counts hand the choice to SuitAdLoadingTimer
 * behind a non-cancelable loading dialog, and the rest apply the suit directly.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.view.Window;
import android.view.Gravity;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Objects;

import app.clicks.AdNotLoadedClickListener;
import app.clicks.AppState;

public final class SuitClickListener implements ThumbnailPanel.ItemClickListener {

    public final inneroffsuitActivity activity;

    public SuitClickListener(inneroffsuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int i) {
        // Example: i = 10 gives 10 % 5 == 0, so it stays locked until 10 is in downloadedIds; i =
        // 7 is never locked.
        if (i % 5 == 0 && !AppState.downloadedIds.contains(i)) {

            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.rewardads);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

            TextView text = dialog.findViewById(R.id.textView);
            text.setText("Watch Video Ad to unlock suit."); text.setGravity(Gravity.CENTER);
            RelativeLayout yes = dialog.findViewById(R.id.yes);
            ImageView cancel = dialog.findViewById(R.id.close);

            yes.setOnClickListener(new SuitRewardClickListener(this,dialog,i));

            cancel.setOnClickListener(new AdNotLoadedClickListener(dialog));

            dialog.show();
        }else {
            AppState.clickCount++;
            // Counts 2, 4, 8, 12 and so on take the ad path; 1, 3, 5, 6 and 7 apply the suit
            // directly.
            if (AppState.clickCount == 2 || AppState.clickCount % 4 == 0) {
                final Dialog rewardBuilder2 = new Dialog(activity);

                rewardBuilder2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                rewardBuilder2.setContentView(R.layout.adsloading);
                Objects.requireNonNull(rewardBuilder2.getWindow()).setBackgroundDrawableResource(
                        android.R.color.transparent);
                // Not cancelable, so the user cannot dismiss it while the timer is running.
                rewardBuilder2.setCancelable(false);

                // Cancels any earlier timer so that overlapping taps cannot leave two timers
                // running.
                if (activity.countDownTimer != null) {
                    activity.countDownTimer.cancel();
                }
                activity.countDownTimer = new SuitAdLoadingTimer(this, rewardBuilder2, i);
                activity.countDownTimer.start();

                rewardBuilder2.show();
            } else {
                inneroffsuitActivity.applySuit(activity, i);
            }
        }
    }
}
