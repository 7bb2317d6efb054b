package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog it is given by cancelling it, as the cancel button of the exit prompt.
 */
public final class CancelDialogListener implements View.OnClickListener {
    public final Dialog exitDialog;

    public CancelDialogListener(Dialog dialog) {
        this.exitDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.exitDialog.cancel();
    }
}
