package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.view.View;

/**
 * Cancels rather than dismisses, so any cancel listener on the dialog also runs.
 */
public final class CancelDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public CancelDialogListener(Dialog dialog1) {
        this.dialog = dialog1;
    }

    @Override
    public void onClick(View v) {
        this.dialog.cancel();
    }
}
