/*
 * Handles a tap in Getphoto: sets AppState.imageQuality to 15, counts the tap in the shared static
 * AppState.clickCount, and either starts an ad countdown or navigates at once. On ad taps it opens
 * a non-cancelable loading dialog and stores a SecondInterstitialCountdownTimer in
 * owner.countDownTimer. That timer later shows the ad or navigates.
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

public final class SecondInterstitialClickListener implements View.OnClickListener {
    public final Getphoto owner;

    public SecondInterstitialClickListener(Getphoto activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        AppState.imageQuality = 15;
        AppState.clickCount++;
        // Counts 2, 4, 8 and 12 trigger an ad; 1, 3, 5, 6 and 7 do not.
        // ThirdInterstitialClickListener increments the same counter, so taps on either one shift
        // this sequence.
        if (AppState.clickCount == 2 || AppState.clickCount % 4 == 0) {
            Dialog adCountdown = DialogFactory.create(this.owner, 1, R.layout.adsloading);
            adCountdown.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); adCountdown.setCancelable(false);
            // Only one countdown is kept in owner.countDownTimer; cancelling the previous one
            // stops it from finishing later and firing a second ad or navigation.
            if (this.owner.countDownTimer != null) this.owner.countDownTimer.cancel();
            // owner.delayMillis sets how long the loading dialog stays up before onFinish decides
            // whether an ad can be shown.
            this.owner.countDownTimer = new SecondInterstitialCountdownTimer(this, owner.delayMillis, adCountdown);
            this.owner.countDownTimer.start();
            adCountdown.show();
        } else {
            if (AppState.galleryBitmap != null) {
                AppState.editorBitmap = AppState.galleryBitmap;
                Intent intent = new Intent(owner.getApplicationContext(), PhotoEditorActivity.class);
                this.owner.startActivity(intent);
            } else {
                owner.startActivity(new Intent(owner, GalleryActivity.class));
            }
        }
    }
}
