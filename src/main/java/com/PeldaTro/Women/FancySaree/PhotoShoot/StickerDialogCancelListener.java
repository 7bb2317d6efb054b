/*
 * Click handler that cancels the dialog passed to its constructor; StickerEditListener2 uses it
 * for the delete prompt's cancel button.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.view.View;

public final class StickerDialogCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public StickerDialogCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.cancel();
    }
}
