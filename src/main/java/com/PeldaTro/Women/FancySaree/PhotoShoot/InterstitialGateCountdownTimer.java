/*
 * Waits out the loading delay that InterstitialGateClickListener started, then either shows the
 * owner's interstitial or navigates directly. Only onFinish acts. With an ad, it shows the ad,
 * cancels the loading dialog and attaches InterstitialGateContentCallback to finish the navigation
 * later. Without one, it opens PhotoEditorActivity or GalleryActivity itself, cancels the dialog
 * and asks the owner to load an ad.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.CountDownTimer;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

import app.clicks.AppState;

public final class InterstitialGateCountdownTimer extends CountDownTimer {
    
    public InterstitialGateCountdownTimer(InterstitialGateClickListener listenerMainContinueImage, long interval, Dialog dialog) {
        // interval is the total wait and 50 ms is the tick period; for example, 3000 ms gives one
        // onFinish after about three seconds.
        super(interval,50);
        parent = listenerMainContinueImage;
        loadingDialog = dialog;
    }

    @Override
    public final void onTick(long l) {
    }

    @Override
    public final void onFinish() {
        Getphoto owner =  parent.owner;
        if (owner.interstitialAd!=null) {
                owner.interstitialAd.show(owner);
                loadingDialog.cancel();
                parent.owner.interstitialAd.setFullScreenContentCallback(new InterstitialGateContentCallback(this));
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
            // The no-ad path cancels the dialog after starting the next screen, so the loading
            // view covers the gap.
            loadingDialog.cancel();
            parent.owner.loadInterstitialAd();
        }
    }
    public final InterstitialGateClickListener parent;
    public final Dialog loadingDialog;
}
