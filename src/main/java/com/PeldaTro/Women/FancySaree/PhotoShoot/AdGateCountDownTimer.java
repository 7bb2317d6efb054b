/*
 * Waits getphoto.delayMillis behind the loading dialog and then decides. If Getphoto has an
 * interstitial loaded, it shows that ad and hands dismissal handling to a content callback.
 * Otherwise it navigates directly and requests a new ad.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.CountDownTimer;

import app.clicks.AppState;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

public final class AdGateCountDownTimer extends CountDownTimer {

    public final AdGateClickListener clickListener;

    public final Dialog dialog;

    public AdGateCountDownTimer(AdGateClickListener listener,
                                long delayMillis,
                                Dialog dialog) {
        // Ticks every 50 ms, but onTick is empty, so only onFinish after delayMillis has any
        // effect.
        super(delayMillis, 50);
        this.clickListener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onTick(long millisUntilFinished) {

    }

    @Override
    public final void onFinish() {
        Getphoto activity = clickListener.getphoto;
        // A null interstitialAd means no ad is ready when the wait ends.
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
            dialog.cancel();
            // The callback receives this timer so it can reach the click listener and Getphoto.
            activity.interstitialAd.setFullScreenContentCallback(new InterstitialGateContentCallbackFourth(this));
        } else {
            // Without an ad, the tap navigates as it would on a non-gated click, then the dialog
            // is closed.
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
            // Starts loading an ad so a later gated tap may find one ready.
            activity.loadInterstitialAd();
        }
    }
}
