/*
 * Counts down the owner's delay behind the loading dialog from InterstitialGateClickListenerAlt,
 * and on finishing either shows the owner's interstitial or navigates without it. Ticks arrive
 * every 50 ms but are ignored. When an ad is shown, navigation is left to
 * InterstitialGateContentCallbackAlt. When none is held, the timer opens the editor or gallery,
 * closes the dialog and requests a new ad.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.CountDownTimer;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

import app.clicks.AppState;

public final class InterstitialGateCountdownTimerAlt extends CountDownTimer {
    
    public InterstitialGateCountdownTimerAlt(InterstitialGateClickListenerAlt listenerRate, long interval, Dialog dialog) {
        // The first argument sets the whole wait; the second is the 50 ms tick period.
        super(interval,50);
        parent = listenerRate;
        loadingDialog = dialog;
    }

    @Override
    public final void onTick(long l) {
    }

    @Override
    public final void onFinish() {
        Getphoto owner =  parent.owner;
        // A null ad means none is loaded yet, so the timer navigates on its own.
        if (owner.interstitialAd!=null) {
                owner.interstitialAd.show(owner);
                loadingDialog.cancel();
                parent.owner.interstitialAd.setFullScreenContentCallback(new InterstitialGateContentCallbackAlt(this));
        } else {
            Bitmap bitmap = AppState.selectedBitmap;
            if (bitmap != null) {
                AppState.editorBitmap = bitmap;
                Intent intent = new Intent(parent.owner.getApplicationContext(), PhotoEditorActivity.class);
                parent.owner.startActivity(intent);
            } else {
                Intent intent = new Intent(parent.owner, GalleryActivity.class);
                parent.owner.startActivity(intent);
            }
            loadingDialog.cancel();
            parent.owner.loadInterstitialAd();
        }
    }
    public final InterstitialGateClickListenerAlt parent;
    public final Dialog loadingDialog;
}
