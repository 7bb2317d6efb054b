/*
 * Handles the prompt's watch button. It closes the prompt, then shows the activity's rewarded ad
 * with a reward listener and a RewardDismissCallback. When no ad is loaded, it shows a "No
 * Internet" toast and requests an ad, so a later tap may succeed.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

public final class RewardWatchClickListener implements View.OnClickListener {
    public RewardWatchClickListener(RewardClickListener listener, Dialog rewardDialog) {
        super();
        this.outer = listener;
        this.dialog = rewardDialog;
    }

    @Override
    public void onClick(View v) {
        // The prompt is closed in both branches, so after a failed attempt the user must tap the
        // locked feature again.
        this.dialog.cancel();
        if (this.outer.outer.rewardedAd != null) {
            this.outer.outer.rewardedAd.show(this.outer.outer, new BgChangeRewardEarnedListener());
            this.outer.outer.rewardedAd.setFullScreenContentCallback(new RewardDismissCallback(this));
        } else {
            Toast.makeText(this.outer.outer, "No Internet", Toast.LENGTH_SHORT).show();
            this.outer.outer.loadRewardedAd();
        }

    }

    public final RewardClickListener outer;
    public final Dialog dialog;
}
