package keyboard;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;

/**
 * Shows the watcher's popup once the content view has a window; until then it cannot be shown.
 */
public final class KeyboardStartRunnable implements Runnable {
    public final KeyboardHeightWatcher watcher;

    public KeyboardStartRunnable(KeyboardHeightWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void run() {
        // The isShowing check keeps a repeated run from showing twice. A null token means the
        // parent is not yet attached and cannot anchor the popup.
        if (!watcher.isShowing() && watcher.parentView.getWindowToken() != null) {
            watcher.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            watcher.showAtLocation(watcher.parentView, Gravity.NO_GRAVITY, 0, 0);
        }
    }
}
