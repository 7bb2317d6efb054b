/*
 * Handles a click by setting the shared image quality to 0 and incrementing the shared click
 * counter. On ad-triggering counts it starts a countdown behind a loading dialog that cannot be
 * cancelled. Otherwise it navigates at once: to PhotoEditorActivity when AppState already holds a
 * gallery bitmap, which is first copied to the editor bitmap, and to GalleryActivity when it does
 * not. The timer is stored on the Getphoto instance, so a later click can cancel it.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import dialogs.DialogFactory;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

public final class AdClickListener implements View.OnClickListener
{
    public final Getphoto getphoto;

    public AdClickListener(Getphoto getphoto1)
    {
        getphoto = getphoto1;
    }

    @Override
    public final void onClick(View view)
    {
        // The quality is set before any branch, so both the delayed path and the direct path see
        // 0.
        app.clicks.AppState.imageQuality = 0;
        int i = app.clicks.AppState.clickCount + 1;
        app.clicks.AppState.clickCount = i;
        // Show an interstitial on the 2nd click and on every 4th click
        if (i == 2 || i % 4 == 0)
        {
            Dialog dialog = DialogFactory.create(getphoto, 1, R.layout.adsloading);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); dialog.setCancelable(false);
            // An earlier countdown is cancelled first, so two timers cannot both finish and each
            // navigate.
            if (getphoto.countDownTimer != null)
            {
                getphoto.countDownTimer.cancel();
            }
            getphoto.countDownTimer = (new AdCountdownTimer(this, getphoto.delayMillis, dialog)).start();
            dialog.show();
            return;
        }
        if (app.clicks.AppState.galleryBitmap != null)
        {
            // The editor bitmap is assigned before the activity starts, so the value is in place
            // when the editor launches.
            app.clicks.AppState.editorBitmap = app.clicks.AppState.galleryBitmap;
            Intent intent = new Intent(getphoto.getApplicationContext(), PhotoEditorActivity.class);
            getphoto.startActivity(intent);
            return;
        } else
        {
            getphoto.startActivity(new Intent(getphoto, GalleryActivity.class));
            return;
        }
    }
}
