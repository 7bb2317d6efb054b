/*
 * Is the variant of the interstitial-gated editor tap that stores quality value 12. Each tap
 * advances the counter in AppState, which is shared with the sibling listeners. On ad clicks it
 * shows a loading dialog and hands control to InterstitialCountDownTimerThree, which shows the ad
 * or navigates after the activity's delayMillis. Otherwise it opens the editor with the held
 * gallery bitmap, or the gallery when no bitmap is held.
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

public final class InterstitialClickListenerThree implements View.OnClickListener {
    public InterstitialClickListenerThree(Getphoto activity) {
        super();
        this.outer = activity;
    }

    @Override
    public void onClick(View v) {
        AppState.imageQuality = 12;
        // The counter is shared across all three interstitial listeners. For example, if another
        // listener took the count to 3, this tap makes it 4 and goes through the ad path.
        AppState.clickCount++;
        // on the second click and every fourth one an interstitial is shown before navigating
        if (AppState.clickCount == 2 || AppState.clickCount % 4 == 0) {
            Dialog loadingDialog = DialogFactory.create(this.outer, 1, R.layout.adsloading);
            // Non-cancelable, so the dialog stays up until the timer finishes and cancels it.
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); loadingDialog.setCancelable(false);
            // Stops a timer still pending from a previous tap, so two onFinish calls cannot both
            // navigate.
            if (this.outer.countDownTimer != null) {
                this.outer.countDownTimer.cancel();
            }
            this.outer.countDownTimer = new InterstitialCountDownTimerThree(this, this.outer.delayMillis, loadingDialog);
            this.outer.countDownTimer.start();
            loadingDialog.show();
        } else {
            if (AppState.galleryBitmap != null) {
                // Passes the gallery bitmap reference on as editorBitmap before the editor
                // activity is started.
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
