/*
 * Toggles the soft keyboard for BubbleTextDialog's static input. Because it is a toggle, it hides
 * a keyboard that is already showing.
 */
package app.photo.crop;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public final class BubbleShowKeyboardTask implements Runnable {
    public BubbleShowKeyboardTask() {
    }

    @Override
    public final void run() {
        ((InputMethodManager) BubbleTextDialog.input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
    }
}
