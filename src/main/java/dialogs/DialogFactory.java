package dialogs;

import android.app.Dialog;
import android.content.Context;

/** Builds the app's small dialogs: a window feature and a layout. */
public final class DialogFactory {

    public static Dialog create(Context context, int windowFeature, int layoutId) {
        Dialog dialog = new Dialog(context);
        // The window feature must be requested before setContentView, or the platform throws.
        dialog.requestWindowFeature(windowFeature);
        dialog.setContentView(layoutId);
        return dialog;
    }
}
