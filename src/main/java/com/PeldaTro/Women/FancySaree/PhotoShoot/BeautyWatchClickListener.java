/*
 * Handles the Yes button of the reward prompt. It closes the prompt, then either shows the owner's
 * rewarded ad with the earned-reward listener and the lifecycle callback attached, or, when no ad
 * is loaded, shows a no-connection toast and starts a new load.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

public final class BeautyWatchClickListener implements View.OnClickListener {
    public final BeautyClickListener clickListener;
    public final Dialog adDialog;

    public BeautyWatchClickListener(BeautyClickListener clickListener, Dialog adDialog) {
        this.clickListener = clickListener;
        this.adDialog = adDialog;
    }

    @Override
    public void onClick(View view) {
        adDialog.cancel();
        if (this.clickListener.owner.rewardedAd != null) {
            this.clickListener.owner.rewardedAd.show(this.clickListener.owner, new BeautyRewardEarnedListener());
            // The callback keeps this listener so it can reach owner through clickListener.
            this.clickListener.owner.rewardedAd.setFullScreenContentCallback(new BeautyRewardAdCallback(this));
        } else {
            Toast.makeText(this.clickListener.owner, "No Internet", Toast.LENGTH_SHORT).show();
            this.clickListener.owner.loadRewardedAd();
        }
    }
}
