/*
 * Toggles the soft keyboard through the input method service, reached through the context of
 * TextDialog's static editText; TextDialog.show posts it.
 */
package app.photo.crop;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public final class ShowKeyboardTask implements Runnable {
    @Override
    public final void run() {
        InputMethodManager manager = (InputMethodManager) TextDialog.editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.toggleSoftInput(0, 2);
    }
}
