/*
 * Handles the yes tap in the reward offer dialog from FilterClickListener. When the owner holds a
 * rewarded ad, it shows that ad with RewardEarnedListener and attaches RewardAdCallback. Otherwise
 * it shows a "No Internet" toast and requests a new rewarded ad.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

public final class RewardDialogYesListener implements View.OnClickListener {
    
    public RewardDialogYesListener(FilterClickListener filterClickListener, Dialog dialog) {
        parent = filterClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is cancelled before either branch, so it closes even when no ad is available.
        dialog.cancel();
        Getphoto ownerActivity = parent.owner;
        
        if (ownerActivity.rewardedAd != null){
            ownerActivity.rewardedAd.show(ownerActivity,new RewardEarnedListener());
            ownerActivity.rewardedAd.setFullScreenContentCallback(new RewardAdCallback(this));
        }else {
            Toast.makeText(ownerActivity,"No Internet", Toast.LENGTH_SHORT).show();
            ownerActivity.loadRewardedAd();
        }
    }
    public final FilterClickListener parent;
    public final Dialog dialog;
}
