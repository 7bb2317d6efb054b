/*
 * Handles a click from Getphoto by setting imageQuality to 14 and counting the click. The 2nd and
 * every 4th click open a non-cancelable loading dialog and start a MotionCountdownTimer for the
 * interstitial. Other clicks go straight on: to PhotoEditorActivity when AppState holds a gallery
 * photo, otherwise to GalleryActivity to pick one.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import dialogs.DialogFactory;
import app.clicks.AppState;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

public final class MotionClickListener implements View.OnClickListener {
    public final Getphoto owner;

    public MotionClickListener(Getphoto activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        AppState.imageQuality = 14;
        AppState.clickCount++;
        // Show an ad on the second click and every 4th click; otherwise go on directly
        if (AppState.clickCount == 2 || AppState.clickCount % 4 == 0) {
            Dialog adCountdown = DialogFactory.create(this.owner, 1, R.layout.adsloading);
            adCountdown.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); adCountdown.setCancelable(false);
            // Getphoto keeps a single countdown; the old one is cancelled before it is replaced.
            if (this.owner.countDownTimer != null) {
                this.owner.countDownTimer.cancel();
            }
            this.owner.countDownTimer = new MotionCountdownTimer(this, owner.delayMillis, adCountdown);
            this.owner.countDownTimer.start();
            adCountdown.show();
        } else if (AppState.galleryBitmap != null) {
            AppState.editorBitmap = AppState.galleryBitmap;
            Intent intent = new Intent(owner.getApplicationContext(), PhotoEditorActivity.class);
            this.owner.startActivity(intent);
        } else {
            owner.startActivity(new Intent(owner, GalleryActivity.class));
        }
    }
}
