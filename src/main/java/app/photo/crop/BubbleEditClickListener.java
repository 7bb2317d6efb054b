/*
 * When the text field is tapped, focuses it and asks the input method service, looked up through
 * the dialog's context, to show the soft keyboard implicitly.
 */
package app.photo.crop;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class BubbleEditClickListener implements View.OnClickListener {
    public final BubbleTextDialog dialog;

    public BubbleEditClickListener(BubbleTextDialog BubbleTextDialog) {
        this.dialog = BubbleTextDialog;
    }

    @Override
    public void onClick(View view) {
        BubbleTextDialog.input.requestFocus();
        ((InputMethodManager) this.dialog.context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(BubbleTextDialog.input, InputMethodManager.SHOW_IMPLICIT);
    }
}
