/*
 * Click listener that cancels the dialog it was given; StickerEditListener3 uses it for the No
 * button of its delete prompt.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog1) {
        this.dialog = dialog1;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
