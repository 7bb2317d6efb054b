/*
 * Counts each tap in the shared AppState.clickCount, then either navigates at once or holds the
 * user behind a loading dialog while InterstitialGateCountdownTimer runs for the owner's
 * delayMillis. Direct navigation opens PhotoEditorActivity with the selected bitmap, or
 * GalleryActivity when there is none. Every tap first sets imageQuality to 30.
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

public final class InterstitialGateClickListener implements View.OnClickListener {
    
    public InterstitialGateClickListener(Getphoto owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        AppState.imageQuality = 30;
        int i = AppState.clickCount + 1;
        AppState.clickCount = i;
        Intent intent = null;
        // The gate opens on the second tap and on every multiple of four: counts 2, 4, 8 and 12
        // wait for an ad, while 1, 3, 5, 6 and 7 navigate at once.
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
            // Not cancelable, so the back key cannot close the dialog; the timer's onFinish is
            // what cancels it.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); dialog.setCancelable(false);

            // Any earlier timer is cancelled so that its onFinish cannot navigate a second time.
            if (owner.countDownTimer != null) {
                owner.countDownTimer.cancel();
            }

            owner.countDownTimer = new InterstitialGateCountdownTimer(this,  owner.delayMillis, dialog);
            owner.countDownTimer.start();
            dialog.show();
        }
    }
    public final Getphoto owner;
}
