/*
 * Click handler that writes a fixed log message and then cancels the dialog it was built with, so
 * any tap just dismisses that dialog.
 */
package app.clicks;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

public final class AdNotLoadedClickListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public void onClick( View v) {
        Log.i("Ads not loaded", "Ads not loaded");
        this.dialog.cancel();
    }

    public AdNotLoadedClickListener( Dialog dialog) {
         this.dialog = dialog;
    }

}
