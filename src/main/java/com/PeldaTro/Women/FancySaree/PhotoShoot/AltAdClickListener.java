/*
 * Behaves like AdClickListener but sets the shared image quality to 1 and uses AltAdCountdownTimer
 * for the delayed path. Each click increments the shared click counter. Ad-triggering counts start
 * a countdown behind a loading dialog that cannot be cancelled, and other counts go straight to
 * the editor or to the gallery, depending on whether AppState holds a gallery bitmap.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import dialogs.DialogFactory;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

public final class AltAdClickListener implements View.OnClickListener {
    public final Getphoto getphoto;

    public AltAdClickListener(Getphoto getphoto1) {
        getphoto = getphoto1;
    }

    @Override
    public final void onClick(View view) {
        // Written before branching, so the value is already 1 whether navigation happens now or
        // after the ad.
        app.clicks.AppState.imageQuality = 1;
        int i = app.clicks.AppState.clickCount + 1;
        app.clicks.AppState.clickCount = i;
        // Show an interstitial on the 2nd click and on every 4th click
        if (i == 2 || i % 4 == 0) {
            Dialog dialog = DialogFactory.create(getphoto, 1, R.layout.adsloading);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); dialog.setCancelable(false);
            // The previous timer is cancelled, so only the newest countdown can finish and
            // navigate.
            if (getphoto.countDownTimer != null) {
                getphoto.countDownTimer.cancel();
            }
            getphoto.countDownTimer = (new AltAdCountdownTimer(this, getphoto.delayMillis, dialog)).start();
            dialog.show();
            return;
        }
        if (app.clicks.AppState.galleryBitmap != null) {
            app.clicks.AppState.editorBitmap = app.clicks.AppState.galleryBitmap;
            Intent intent = new Intent(getphoto.getApplicationContext(), PhotoEditorActivity.class);
            getphoto.startActivity(intent);
            return;
        } else {
            getphoto.startActivity(new Intent(getphoto, GalleryActivity.class));
            return;
        }
    }
}
