/*
 * Finishes Getphoto's delay for AltAdClickListener. A loaded interstitial is shown and
 * AltAdFullScreenCallback is attached. With no ad loaded, the dialog is closed, the user is sent
 * to the editor or the gallery, and another ad is requested.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

public final class AltAdCountdownTimer extends CountDownTimer {

    public final Dialog dialog;
    public final AltAdClickListener outer;

    @Override
    public final void onFinish() {
        Object obj = outer;
        obj = ((AltAdClickListener) (obj)).getphoto.interstitialAd;
        Dialog dialog1 = dialog;
        // When an ad exists, no navigation happens here; AltAdFullScreenCallback does it after the
        // ad is dismissed or fails to show.
        if (obj != null) {
            outer.getphoto.interstitialAd.show(outer.getphoto);
            dialog1.cancel();
            outer.getphoto.interstitialAd.setFullScreenContentCallback(new AltAdFullScreenCallback(this));
            return;
        }
        if (app.clicks.AppState.galleryBitmap != null) {
            app.clicks.AppState.editorBitmap = app.clicks.AppState.galleryBitmap;
            Intent intent = new Intent(outer.getphoto.getApplicationContext(), PhotoEditorActivity.class);
            outer.getphoto.startActivity(intent);
        } else {
            Intent intent1 = new Intent(outer.getphoto, GalleryActivity.class);
            outer.getphoto.startActivity(intent1);
        }
        dialog1.cancel();
        // The reload is requested only on the no-ad path, so a later ad-triggering click has a
        // chance to find a loaded ad.
        outer.getphoto.loadInterstitialAd();
    }

    @Override
    public final void onTick(long l) {
    }

    public AltAdCountdownTimer(AltAdClickListener altadclicklistener, long l, Dialog dialog1) {
        // The 50 ms interval only drives the empty onTick; the delay passed by the listener sets
        // when onFinish runs.
        super(l, 50L);
        outer = altadclicklistener;
        dialog = dialog1;
    }
}
