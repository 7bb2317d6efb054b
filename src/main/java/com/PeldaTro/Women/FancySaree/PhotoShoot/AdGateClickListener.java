/*
 * Handles a tap that first sets AppState.imageQuality to 3. It then either opens the editor or
 * gallery directly, or shows a non-cancelable loading dialog and starts an AdGateCountDownTimer.
 * That timer decides later whether an interstitial plays. The click counter lives in AppState, and
 * the other two gate listeners increment it as well.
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

public final class AdGateClickListener implements View.OnClickListener {

    public final Getphoto getphoto;

    public AdGateClickListener(Getphoto getphoto) {
        this.getphoto = getphoto;
    }

    @Override
    public void onClick(View v) {
        // Each gate listener writes its own value here: 3 here, 6 in the Two listener and 7 in the
        // Three listener.
        AppState.imageQuality = 3;
        // The counter is shared with the other gate listeners. Taps 1, 3, 5, 6 and 7 navigate at
        // once, while taps 2, 4 and 8 take the ad path.
        AppState.clickCount = AppState.clickCount + 1;

        // an interstitial is shown on the second click and on every fourth one
        if (AppState.clickCount == 2 || AppState.clickCount % 4 == 0) {
            final Dialog dialog = DialogFactory.create(getphoto, 1, R.layout.adsloading);
            // Not cancelable, so Back cannot close the loading dialog while the timer runs.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); dialog.setCancelable(false);

            // Stops any earlier timer first, so a pending onFinish from a previous tap does not
            // fire as well.
            if (getphoto.countDownTimer != null) {
                getphoto.countDownTimer.cancel();
            }
            getphoto.countDownTimer = new AdGateCountDownTimer(this, getphoto.delayMillis, dialog);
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
