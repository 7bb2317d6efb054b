/*
 * Increments the shared AppState.clickCount per tap and then either opens the editor or gallery
 * directly, or puts up a non-cancelable loading dialog and starts a FilterAdLoadingTimer that may
 * show an interstitial when it ends. Crop, Edit and Save taps advance the same counter, so they
 * share this ad schedule.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;

import dialogs.DialogFactory;
import app.clicks.AppState;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

/**
 * Opens the editor, or the gallery when no photo is pending.
 * On the 2nd click and on every 4th click an interstitial ad is shown first.
 */
public final class FilterActionListener implements android.view.View.OnClickListener {

    public final Getphoto activity;

    public FilterActionListener(final Getphoto activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Assigned before the counter check, so it applies whether or not an ad is shown.
        AppState.imageQuality = 20;
        AppState.clickCount++;

        // Counts 2, 4, 8, 12, 16 and so on take the ad path; every other count navigates
        // immediately.
        if (AppState.clickCount == 2 || AppState.clickCount % 4 == 0) {
            final Dialog dialog = DialogFactory.create(activity, Window.FEATURE_NO_TITLE, R.layout.adsloading);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); dialog.setCancelable(false);

            // Only one countdown may be pending; an older one is cancelled so it cannot navigate
            // as well.
            if (activity.countDownTimer != null) {
                activity.countDownTimer.cancel();
            }
            activity.countDownTimer = new FilterAdLoadingTimer(this, activity.delayMillis, dialog);
            activity.countDownTimer.start();

            dialog.show();
        } else {
            if (AppState.galleryBitmap != null) {
                AppState.editorBitmap = AppState.galleryBitmap;
                activity.startActivity(new Intent(activity.getApplicationContext(), PhotoEditorActivity.class));
            } else {
                activity.startActivity(new Intent(activity, GalleryActivity.class));
            }
        }
    }
}
