package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.view.View;

/** Dismisses a dialog. */
public final class DialogCancelListener implements android.view.View.OnClickListener {

    public final Dialog dialog;

    public DialogCancelListener(final Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        // Cancel rather than dismiss, so any cancel listener on the dialog also runs.
        dialog.cancel();
    }
}
