/*
 * Handles the Yes button of the Pix reward prompt. It closes the prompt and plays Getphoto's
 * rewarded ad if one is loaded. If none is loaded, it shows a toast and starts loading one.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

public final class PixWatchVideoClickListener implements View.OnClickListener {
    public final PixLockClickListener lockListener;
    public final Dialog dialog;

    public PixWatchVideoClickListener(PixLockClickListener lockListener, Dialog dialog) {
        this.lockListener = lockListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The prompt is closed on both paths.
        dialog.cancel();

        if (lockListener.getphoto.rewardedAd != null) {

            lockListener.getphoto.rewardedAd.show(lockListener.getphoto, new PixRewardEarnedListener());
            // PixRewardAdCallback uses this listener to reach lockListener.getphoto.
            lockListener.getphoto.rewardedAd.setFullScreenContentCallback(new PixRewardAdCallback(this));
        } else {
            // With no rewarded ad loaded, nothing unlocks, and the user must tap again after
            // loading finishes.
            Toast.makeText(lockListener.getphoto, "No Internet", Toast.LENGTH_SHORT).show();
            lockListener.getphoto.loadRewardedAd();
        }
    }
}
