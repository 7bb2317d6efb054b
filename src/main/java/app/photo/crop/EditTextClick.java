/*
 * When tapped, moves focus to TextDialog's static input field and then asks the input method
 * manager to show the soft keyboard for that field.
 */
package app.photo.crop;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Focuses the text dialog's input and asks for the soft keyboard.
 */
public final class EditTextClick implements View.OnClickListener {
    public final TextDialog dialog;

    public EditTextClick(TextDialog textDialog) {
        this.dialog = textDialog;
    }

    @Override
    public void onClick(View view) {
        // Focus comes first because the keyboard is shown for this field.
        TextDialog.editText.requestFocus();
        ((InputMethodManager) this.dialog.context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(TextDialog.editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
