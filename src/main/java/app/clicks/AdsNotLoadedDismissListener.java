/*
 * Click handler that writes a fixed info-level log entry and then cancels the dialog it was built
 * with, which closes it.
 */
package app.clicks;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

public final class AdsNotLoadedDismissListener implements View.OnClickListener{

    public final Dialog dialog;

    public AdsNotLoadedDismissListener(Dialog dialog) {
        this.dialog = dialog;

    }

    @Override
    public void onClick(View paramView) {

        Log.i("Ads not loaded", "Ads not loaded");

        this.dialog.cancel();
    }
}
