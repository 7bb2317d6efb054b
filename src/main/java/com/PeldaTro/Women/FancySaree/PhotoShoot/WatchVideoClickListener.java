/*
 * Handles the Yes button of the Prof reward prompt. It closes the prompt and then plays the loaded
 * rewarded ad with a ProfRewardEarnedListener and ProfRewardAdCallback. If no ad is loaded, it
 * toasts and starts a load.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

public final class WatchVideoClickListener implements View.OnClickListener {
    public final ProfLockClickListener lockListener;
    public final Dialog dialog;

    public WatchVideoClickListener(ProfLockClickListener lockListener, Dialog dialog) {
        this.lockListener = lockListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Closing first means the prompt is gone whether or not an ad can play.
        dialog.cancel();

        if (lockListener.getphoto.rewardedAd != null) {

            lockListener.getphoto.rewardedAd.show(lockListener.getphoto, new ProfRewardEarnedListener());
            // The callback gets this listener so it can reach lockListener.getphoto.
            lockListener.getphoto.rewardedAd.setFullScreenContentCallback(new ProfRewardAdCallback(this));
        } else {
            // Nothing unlocks on this path; a later tap can use the ad once loading finishes.
            Toast.makeText(lockListener.getphoto, "No Internet", Toast.LENGTH_SHORT).show();
            lockListener.getphoto.loadRewardedAd();
        }
    }
}
