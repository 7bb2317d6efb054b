/*
 * Sets imageQuality to 2 and counts the tap in AppState.clickCount, then decides between direct
 * navigation and an ad gate. The gate shows a non-cancelable loading dialog and runs
 * InterstitialGateCountdownTimerSecond for the owner's delayMillis, stored in the owner's
 * countDownTimer field. Direct navigation sends the selected bitmap to PhotoEditorActivity, or
 * opens GalleryActivity when none is selected.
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

public final class InterstitialGateClickListenerSecond implements View.OnClickListener {
    
    public InterstitialGateClickListenerSecond(Getphoto owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        AppState.imageQuality = 2;
        int i = AppState.clickCount + 1;
        AppState.clickCount = i;
        Intent intent = null;
        // i equals the new clickCount, so the gate opens at counts 2, 4, 8, 12 and so on, and is
        // skipped at 1, 3, 5, 6 and 7.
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
            // The transparent window background lets the layout's own shape show;
            // setCancelable(false) leaves closing the dialog to the timer.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); dialog.setCancelable(false);

            // An earlier timer is stopped so that it cannot fire its own navigation later.
            if (owner.countDownTimer != null) {
                owner.countDownTimer.cancel();
            }

            owner.countDownTimer = new InterstitialGateCountdownTimerSecond(this,  owner.delayMillis, dialog);
            owner.countDownTimer.start();
            dialog.show();
        }

    }
    public final Getphoto owner;
}
