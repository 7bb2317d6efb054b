/*
 * Cancels the dialog given to its constructor when the view it listens to is clicked;
 * StickerEditHandler sets it on its delete dialog's no button.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.view.View;

public final class DeleteCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.dialog.cancel();
    }

    public DeleteCancelListener(Dialog dialog2) {
        this.dialog = dialog2;
    }
}
