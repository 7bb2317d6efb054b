/*
 * Before a retake, checks that the editor already holds a photo and, if so, builds a confirmation
 * dialog from the appclose layout. Its confirm button gets a CameraOptionListener, which opens the
 * camera and closes the dialog; the other button gets a DialogCancelListener for the same dialog.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.clicks.AppState;

/** Asks for confirmation before replacing the current photo with a new camera shot. */
public final class PhotoChangeDialogListener implements android.view.View.OnClickListener {

    public final Getphoto activity;

    public PhotoChangeDialogListener(final Getphoto activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // With no photo in the editor there is nothing to replace, so the tap is ignored and no
        // dialog appears.
        if (AppState.editorBitmap == null) {
            return;
        }

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.appclose);

        final TextView title = dialog.findViewById(R.id.textView);
        title.setText("Do you want to change this Photo?");
        title.setGravity(Gravity.CENTER);

        // Unlike the ad-loading dialog, this one can be closed with the back key.
        dialog.setCancelable(true);

        final TextView confirmButton = dialog.findViewById(R.id.button);
        final TextView dismissButton = dialog.findViewById(R.id.button1);

        confirmButton.setOnClickListener(new CameraOptionListener(this, dialog));
        dismissButton.setOnClickListener(new DialogCancelListener(dialog));

        dialog.show();
    }
}
