/*
 * Dismisses the dialog it was given whenever the view it listens on is tapped.
 */
package clicks;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog it was made for.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    /**
     * The kind argument is not stored.
     */
    public DialogClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
