/*
 * Sets imageQuality to 23 and increments the shared AppState.clickCount, then either opens the
 * next screen at once or gates the tap behind a loading dialog and
 * InterstitialGateCountdownTimerThird. The timer runs for the owner's delayMillis and is kept in
 * the owner's countDownTimer field. Without a gate, PhotoEditorActivity opens with the selected
 * bitmap, or GalleryActivity opens when none is selected.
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

public final class InterstitialGateClickListenerThird implements View.OnClickListener {

    public InterstitialGateClickListenerThird(Getphoto owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        AppState.imageQuality = 23;
        int i = AppState.clickCount + 1;
        AppState.clickCount = i;
        Intent intent = null;
        // Worked cycle: counts 2, 4, 8 and 12 take the else branch and wait for an ad, while
        // counts 1, 3, 5, 6 and 7 navigate here.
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

            // A previous timer is cancelled so that only this tap's onFinish acts.
            if (owner.countDownTimer != null) {
                owner.countDownTimer.cancel();
            }

            owner.countDownTimer = new InterstitialGateCountdownTimerThird(this, owner.delayMillis, dialog);
            owner.countDownTimer.start();
            dialog.show();
        }

    }
    public final Getphoto owner;
}
