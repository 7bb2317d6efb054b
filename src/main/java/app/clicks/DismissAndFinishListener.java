/*
 * Click handler that cancels the given dialog and then finishes the given SuitEraseActivity, so
 * one tap closes both the dialog and the screen behind it.
 */
package app.clicks;

import android.app.Dialog;
import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.SuitEraseActivity;

public final class DismissAndFinishListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SuitEraseActivity activity;

    public DismissAndFinishListener(Dialog dialog, SuitEraseActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        dialog.cancel();
        activity.finish();
    }

}
