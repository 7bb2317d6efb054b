/*
 * Counts each tap in the shared AppState.clickCount and sets imageQuality to 22, then either
 * navigates at once or shows a loading dialog while InterstitialGateCountdownTimerAlt waits for
 * the owner's delayMillis. Direct navigation opens PhotoEditorActivity with the selected bitmap
 * copied into editorBitmap, or GalleryActivity when nothing is selected.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

import app.clicks.AppState;
import dialogs.DialogFactory;

public final class InterstitialGateClickListenerAlt implements View.OnClickListener {
    
    public InterstitialGateClickListenerAlt(Getphoto owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        AppState.imageQuality = 22;
        // The counter is shared with the other gate listeners, so taps on any of them advance the
        // same cycle.
        int i = AppState.clickCount + 1;
        AppState.clickCount = i;
        Intent intent = null;
        // For example, counts 2, 4 and 8 open the gate, while 1, 3, 5, 6 and 7 skip it.
        if (i != 2 && AppState.clickCount % 4 != 0) {
            Bitmap bitmap = AppState.selectedBitmap;
            if (bitmap != null) {
                AppState.editorBitmap = bitmap;
                Getphoto activity = this.owner;
                intent = new Intent(activity.getApplicationContext(), PhotoEditorActivity.class);
                activity.startActivity(intent);
            } else {
                this.owner.startActivity(new Intent(this.owner, GalleryActivity.class));
            }
        } else {
            Dialog dialog = DialogFactory.create(owner,1,R.layout.adsloading);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); dialog.setCancelable(false);

            // Only one timer is kept on the owner; replacing it without cancelling would let two
            // onFinish calls navigate.
            if (owner.countDownTimer != null) {
                owner.countDownTimer.cancel();
            }

            owner.countDownTimer = new InterstitialGateCountdownTimerAlt(this,  owner.delayMillis, dialog);
            owner.countDownTimer.start();
            dialog.show();
        }

    }
    public final Getphoto owner;
}
