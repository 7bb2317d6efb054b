/*
 * When tapped, gives focus to LandframesTextDialog's static input field and asks the system input
 * method manager to show the soft keyboard for it, using the dialog's context to get the service.
 */
package app.photo.crop;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Focuses the frame dialog's input and asks for the soft keyboard.
 */
public final class LandframesEditClickListener implements View.OnClickListener {
    public final LandframesTextDialog dialog;

    public LandframesEditClickListener(LandframesTextDialog landframesTextDialog) {
        this.dialog = landframesTextDialog;
    }

    @Override
    public void onClick(View view) {
        LandframesTextDialog.input.requestFocus();
        ((InputMethodManager) this.dialog.context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(LandframesTextDialog.input, InputMethodManager.SHOW_IMPLICIT);
    }
}
