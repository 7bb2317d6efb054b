/*
 * Handles a tap that leads into the photo editor, sometimes with an interstitial ad in between. It
 * stores a quality value of 9 and bumps a click counter, both kept in AppState. On ad clicks it
 * shows a loading dialog and starts an InterstitialCountDownTimer, which later shows the ad or
 * navigates by itself. Other clicks go straight to the editor when a gallery bitmap is held, or to
 * the gallery when none is.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.clicks.AppState;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import dialogs.DialogFactory;

public final class InterstitialClickListener implements View.OnClickListener {
    public InterstitialClickListener(Getphoto activity) {
        super();
        this.outer = activity;
    }

    @Override
    public void onClick(View v) {
        AppState.imageQuality = 9;
        // The counter is static and shared with the other two interstitial listeners, so taps on
        // any of them move one common cycle. Counts 1, 3 and 6 navigate at once, while counts 2, 4
        // and 8 go through the ad path.
        AppState.clickCount++;
        // on the second click and every fourth one an interstitial is shown before navigating
        if (AppState.clickCount == 2 || AppState.clickCount % 4 == 0) {
            Dialog loadingDialog = DialogFactory.create(this.outer, 1, R.layout.adsloading);
            // The dialog is made non-cancelable so back or outside taps cannot remove it; the
            // timer's onFinish is what cancels it.
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); loadingDialog.setCancelable(false);
            // Cancels any timer left from an earlier tap, so only one onFinish can fire and start
            // navigation.
            if (this.outer.countDownTimer != null) {
                this.outer.countDownTimer.cancel();
            }
            this.outer.countDownTimer = new InterstitialCountDownTimer(this, this.outer.delayMillis, loadingDialog);
            this.outer.countDownTimer.start();
            loadingDialog.show();
        } else {
            if (AppState.galleryBitmap != null) {
                // The same bitmap reference is placed in editorBitmap before the editor activity
                // is started.
                AppState.editorBitmap = AppState.galleryBitmap;
                Intent editorIntent = new Intent(this.outer.getApplicationContext(), PhotoEditorActivity.class);
                this.outer.startActivity(editorIntent);
            } else {
                this.outer.startActivity(new Intent(this.outer, GalleryActivity.class));
            }
        }

    }

    public final Getphoto outer;
}
