package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.view.View;

/**
 * Shared click handler that only cancels its dialog. Cancel, unlike dismiss, also triggers any
 * cancel listener set on that dialog.
 */
public final class DialogCancelListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogCancelListener(Dialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = this.dialog;
        dialog.cancel();
    }

}
