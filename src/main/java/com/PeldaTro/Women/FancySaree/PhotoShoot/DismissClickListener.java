/*
 * Cancels the dialog it was built with whenever the view it is attached to is clicked.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog1) {
        dialog = dialog1;
    }

    @Override
    public final void onClick(View view) {
        dialog.cancel();
    }
}
