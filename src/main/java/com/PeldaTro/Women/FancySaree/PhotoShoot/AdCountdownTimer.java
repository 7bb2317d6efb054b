/*
 * Counts down Getphoto's delay while the loading dialog is visible and acts only when the
 * countdown finishes. If an interstitial is loaded, it is shown, the dialog is closed and a
 * callback is attached. If none is loaded, the dialog is closed, the same editor-or-gallery
 * navigation as AdClickListener runs, and a new ad is requested.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

public final class AdCountdownTimer extends CountDownTimer
{
    public final Dialog dialog;
    public final AdClickListener outer;

    @Override
    public final void onFinish()
    {
        Object obj = outer;
        obj = ((AdClickListener) (obj)).getphoto.interstitialAd;
        Dialog dialog1 = dialog;
        // With an ad loaded, navigation is left to AdCountdownAdCallback after the ad is dismissed.
        if (obj != null)
        {
            outer.getphoto.interstitialAd.show(outer.getphoto);
            dialog1.cancel();
            outer.getphoto.interstitialAd.setFullScreenContentCallback(new AdCountdownAdCallback(this));
            return;
        }
        if (app.clicks.AppState.galleryBitmap != null)
        {
            app.clicks.AppState.editorBitmap = app.clicks.AppState.galleryBitmap;
            Intent intent = new Intent(outer.getphoto.getApplicationContext(), PhotoEditorActivity.class);
            outer.getphoto.startActivity(intent);
        } else
        {
            Intent intent1 = new Intent(outer.getphoto, GalleryActivity.class);
            outer.getphoto.startActivity(intent1);
        }
        dialog1.cancel();
        // This reload runs only when no ad was available, so a later ad-triggering click has a
        // chance to find one.
        outer.getphoto.loadInterstitialAd();
    }

    @Override
    public final void onTick(long l)
    {
    }

    public AdCountdownTimer(AdClickListener adclicklistener, long l, Dialog dialog1)
    {
        // The total length is the caller's delay; the 50 ms interval only paces the empty onTick.
        super(l, 50L);
        outer = adclicklistener;
        dialog = dialog1;
    }
}
