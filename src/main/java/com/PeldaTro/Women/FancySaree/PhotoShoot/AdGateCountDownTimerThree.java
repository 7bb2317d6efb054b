/*
 * Countdown for AdGateClickListenerThree. When delayMillis elapses, it shows Getphoto's loaded
 * interstitial and installs an AdGateAdCallbackThree for the navigation that follows. With no ad
 * loaded, it navigates at once, closes the loading dialog and reloads an ad.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.CountDownTimer;

import app.clicks.AppState;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

public final class AdGateCountDownTimerThree extends CountDownTimer {

    public final AdGateClickListenerThree clickListener;

    public final Dialog dialog;

    public AdGateCountDownTimerThree(AdGateClickListenerThree listener,
                                long delayMillis,
                                Dialog dialog) {
        // The 50 ms tick interval has no effect, because onTick does nothing.
        super(delayMillis, 50);
        clickListener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onTick(long millisUntilFinished) {

    }

    @Override
    public final void onFinish() {
        Getphoto activity = clickListener.getphoto;
        if (activity.interstitialAd != null) {
            // The loading dialog is cancelled after show is called.
            activity.interstitialAd.show(activity);
            dialog.cancel();
            // AdGateAdCallbackThree reloads an ad and moves to the editor or gallery when the ad
            // ends.
            activity.interstitialAd.setFullScreenContentCallback(new AdGateAdCallbackThree(this));
        } else {
            // Fallback path: the editor opens if a gallery bitmap exists, and the gallery screen
            // opens otherwise.
            Bitmap capturedBitmap = AppState.galleryBitmap;
            if (capturedBitmap != null) {
                AppState.editorBitmap = capturedBitmap;
                Intent intent = new Intent(activity.getApplicationContext(), PhotoEditorActivity.class);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, GalleryActivity.class);
                activity.startActivity(intent);
            }
            dialog.cancel();
            activity.loadInterstitialAd();
        }
    }
}
