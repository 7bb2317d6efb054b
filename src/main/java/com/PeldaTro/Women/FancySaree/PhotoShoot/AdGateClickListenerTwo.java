/*
 * Gate variant that sets AppState.imageQuality to 6 and uses AdGateCountDownTimerTwo. Each tap
 * bumps the shared AppState.clickCount. On counts 2 and multiples of 4, it shows a fixed loading
 * dialog and starts the timer stored on Getphoto. On every other count, it opens the editor or
 * gallery immediately.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import app.clicks.AppState;
import dialogs.DialogFactory;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

public final class AdGateClickListenerTwo implements View.OnClickListener {

    public final Getphoto getphoto;

    public AdGateClickListenerTwo(Getphoto getphoto) {
        this.getphoto = getphoto;
    }

    @Override
    public void onClick(View v) {
        // Value 6 is written before the ad decision, so it is set on both paths.
        AppState.imageQuality = 6;
        AppState.clickCount = AppState.clickCount + 1;

        // an interstitial is shown on the second click and on every fourth one
        if (AppState.clickCount == 2 || AppState.clickCount % 4 == 0) {
            // The loading dialog is passed to the timer, which cancels it in onFinish.
            final Dialog dialog = DialogFactory.create(getphoto, 1, R.layout.adsloading);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); dialog.setCancelable(false);

            if (getphoto.countDownTimer != null) {
                getphoto.countDownTimer.cancel();
            }
            // Replaces Getphoto.countDownTimer; the cancel above keeps two timers from finishing
            // for one dialog.
            getphoto.countDownTimer = new AdGateCountDownTimerTwo(this, getphoto.delayMillis, dialog);
            getphoto.countDownTimer.start();
            dialog.show();
        } else {
            Bitmap capturedBitmap = AppState.galleryBitmap;
            if (capturedBitmap != null) {
                AppState.editorBitmap = capturedBitmap;
                Intent intent = new Intent(getphoto.getApplicationContext(), PhotoEditorActivity.class);
                getphoto.startActivity(intent);
            } else {
                getphoto.startActivity(new Intent(getphoto, GalleryActivity.class));
            }
        }
    }
}
