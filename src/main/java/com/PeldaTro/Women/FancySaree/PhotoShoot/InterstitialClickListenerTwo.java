/*
 * Is the variant of the interstitial-gated editor tap that stores quality value 11. Each tap
 * increments the click counter in AppState, which is shared with the other interstitial listeners.
 * On ad clicks a loading dialog appears and an InterstitialCountDownTimerTwo is started, which
 * shows the interstitial or navigates once the activity's delayMillis elapses. Other clicks open
 * the editor when a gallery bitmap exists, or the gallery when it does not.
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

public final class InterstitialClickListenerTwo implements View.OnClickListener {
    public InterstitialClickListenerTwo(Getphoto activity) {
        super();
        this.outer = activity;
    }

    @Override
    public void onClick(View v) {
        AppState.imageQuality = 11;
        // Taps on any interstitial listener change this one static count. For example, a count
        // that moves from 7 to 8 is a multiple of four and triggers the ad path, while one that
        // moves from 4 to 5 navigates directly.
        AppState.clickCount++;
        // on the second click and every fourth one an interstitial is shown before navigating
        if (AppState.clickCount == 2 || AppState.clickCount % 4 == 0) {
            Dialog loadingDialog = DialogFactory.create(this.outer, 1, R.layout.adsloading);
            // Because the dialog cannot be cancelled by the user, the only way it closes is the
            // timer's onFinish.
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); loadingDialog.setCancelable(false);
            // The activity holds a single countDownTimer slot, so an older timer is cancelled
            // before it is replaced.
            if (this.outer.countDownTimer != null) {
                this.outer.countDownTimer.cancel();
            }
            this.outer.countDownTimer = new InterstitialCountDownTimerTwo(this, this.outer.delayMillis, loadingDialog);
            this.outer.countDownTimer.start();
            loadingDialog.show();
        } else {
            if (AppState.galleryBitmap != null) {
                // The gallery bitmap reference is shared as editorBitmap before the editor
                // activity is opened.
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
