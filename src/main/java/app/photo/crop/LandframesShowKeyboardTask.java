/*
 * Toggles the soft keyboard for LandframesTextDialog's static input field. Being a toggle, it
 * hides the keyboard if it is already up.
 */
package app.photo.crop;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public final class LandframesShowKeyboardTask implements Runnable {
    public LandframesShowKeyboardTask() {
    }

    @Override
    public final void run() {
        ((InputMethodManager) LandframesTextDialog.input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
    }
}
