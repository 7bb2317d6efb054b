/*
 * Button handler that cancels the dialog it was built with, such as the no button of the frame
 * delete prompt.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.view.View;

public final class LandframeDialogCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public LandframeDialogCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.cancel();
    }
}
