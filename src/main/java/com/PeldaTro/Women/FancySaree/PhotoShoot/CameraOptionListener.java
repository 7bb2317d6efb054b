/*
 * Confirm-button handler for the change-photo dialog built by PhotoChangeDialogListener: it opens
 * CamActivity from that listener's activity, then cancels the dialog.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/** Launches the camera activity and dismisses the dialog. */
public final class CameraOptionListener implements android.view.View.OnClickListener {

    public final PhotoChangeDialogListener listener;
    public final Dialog dialog;

    public CameraOptionListener(
            final PhotoChangeDialogListener listener, final Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        listener.activity.startActivity(new Intent(listener.activity, CamActivity.class));
        dialog.cancel();
    }
}
