/*
 * Handles a tap in Getphoto: sets AppState.imageQuality to 17 and increments the static
 * AppState.clickCount, the same counter SecondInterstitialClickListener uses. On an ad tap it
 * shows a loading dialog and starts a ThirdInterstitialCountdownTimer, stored in
 * owner.countDownTimer, which later shows the ad or navigates. On other taps it goes straight to
 * the editor or gallery.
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

public final class ThirdInterstitialClickListener implements View.OnClickListener {
    public final Getphoto owner;

    public ThirdInterstitialClickListener(Getphoto activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        AppState.imageQuality = 17;
        AppState.clickCount++;
        // Show an ad on the second click and every 4th click; otherwise go on directly
        if (AppState.clickCount == 2 || AppState.clickCount % 4 == 0) {
            Dialog adCountdown = DialogFactory.create(this.owner, 1, R.layout.adsloading);
            // setCancelable(false) stops the back key from closing the dialog, so it is the
            // countdown's onFinish that closes it.
            adCountdown.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); adCountdown.setCancelable(false);
            // Any earlier countdown is cancelled before being replaced, so it cannot finish later
            // and trigger its own ad or navigation.
            if (this.owner.countDownTimer != null) {
                this.owner.countDownTimer.cancel();
            }
            this.owner.countDownTimer = new ThirdInterstitialCountdownTimer(this, owner.delayMillis, adCountdown);
            this.owner.countDownTimer.start();
            adCountdown.show();
        } else if (AppState.galleryBitmap != null) {
            // editorBitmap is filled before the editor starts, so it holds the picked image when
            // that activity is created.
            AppState.editorBitmap = AppState.galleryBitmap;
            Intent intent = new Intent(owner.getApplicationContext(), PhotoEditorActivity.class);
            this.owner.startActivity(intent);
        } else {
            owner.startActivity(new Intent(owner, GalleryActivity.class));
        }
    }
}
