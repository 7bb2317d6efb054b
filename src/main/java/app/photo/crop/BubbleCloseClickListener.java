/*
 * Makes a tapped close button act like the back key on the given dialog, so that dialog's own
 * onBackPressed decides what closing does.
 */
package app.photo.crop;

import android.app.Dialog;
import android.view.View;

public final class BubbleCloseClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public BubbleCloseClickListener(Dialog BubbleTextDialog) {
        this.dialog = BubbleTextDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.onBackPressed();
    }
}
