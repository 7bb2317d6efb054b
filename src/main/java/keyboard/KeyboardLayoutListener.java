/*
 * Hooked to the popup's global layout, so it runs whenever the keyboard resizes that popup.
 */
package keyboard;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

import app.keyboard.KeyboardHeightProvider;

/**
 * On each layout of the watcher's popup, reports the screen height below its visible frame.
 */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardHeightWatcher watcher;

    public KeyboardLayoutListener(KeyboardHeightWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onGlobalLayout() {
        Point screenSize = new Point();
        watcher.activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        Rect rect = new Rect();
        watcher.popupView.getWindowVisibleDisplayFrame(rect);
        // For example, a screen 2340 pixels tall with a visible frame ending at 1500 gives 840.
        int keyboardHeight = screenSize.y - rect.bottom;
        // Fired on every layout, even when the height has not changed, so listeners can get the
        // same value more than once.
        for (KeyboardHeightProvider.KeyboardHeightListener listener : watcher.listeners) {
            listener.onHeightChanged(keyboardHeight);
        }
    }
}
