package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog with cancel(), which also runs any OnCancelListener set on it.
 */
public final class DialogCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.dialog.cancel();
    }

    public DialogCancelListener(Dialog dialog2) {
        this.dialog = dialog2;
    }
}
