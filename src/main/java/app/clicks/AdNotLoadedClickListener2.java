/*
 * Click handler that closes the given dialog without showing an ad, writing an info log entry on
 * every click.
 */
package app.clicks;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

public final class AdNotLoadedClickListener2 implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Log.i("Ads not loaded", "Ads not loaded");
        dialog.cancel();
    }

    public AdNotLoadedClickListener2(Dialog dialog) {
        
        this.dialog = dialog;
    }

    public final Dialog dialog;
}
