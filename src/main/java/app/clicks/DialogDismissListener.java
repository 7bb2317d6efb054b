/*
 * On each click, writes the same fixed info log entry and cancels the dialog supplied at
 * construction, closing it.
 */
package app.clicks;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener{

    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;

    }

    @Override
    public void onClick(View paramView) {

        Log.i("Ads not loaded", "Ads not loaded");

        this.dialog.cancel();
    }

}
