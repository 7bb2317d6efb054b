/*
 * Same gate as AdGateClickListener, but it sets AppState.imageQuality to 7 and starts an
 * AdGateCountDownTimerThree. A tap increments the shared AppState.clickCount. It then either opens
 * the editor or gallery at once, or shows a loading dialog that stays up until the timer finishes.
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

public final class AdGateClickListenerThree implements View.OnClickListener {

    public final Getphoto getphoto;

    public AdGateClickListenerThree(Getphoto getphoto) {
        this.getphoto = getphoto;
    }

    @Override
    public void onClick(View v) {
        // Value 7 is written on every tap, whether or not the ad path is taken.
        AppState.imageQuality = 7;
        AppState.clickCount = AppState.clickCount + 1;

        // an interstitial is shown on the second click and on every fourth one
        if (AppState.clickCount == 2 || AppState.clickCount % 4 == 0) {
            final Dialog dialog = DialogFactory.create(getphoto, 1, R.layout.adsloading);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); dialog.setCancelable(false);

            // The field holds a single timer for all gate listeners, so the previous one is
            // cancelled before it is replaced.
            if (getphoto.countDownTimer != null) {
                getphoto.countDownTimer.cancel();
            }
            getphoto.countDownTimer = new AdGateCountDownTimerThree(this, getphoto.delayMillis, dialog);
            getphoto.countDownTimer.start();
            dialog.show();
        } else {
            // On the direct path the gallery bitmap, if any, becomes the editor bitmap; otherwise
            // the gallery screen opens.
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
