package keyboard;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;

import app.keyboard.KeyboardHeightProvider;

/**
 * An invisible, zero-width popup that resizes with the soft keyboard. Its visible frame against
 * the screen height gives the keyboard height, which goes to every listener.
 */
public class KeyboardHeightWatcher extends PopupWindow implements KeyboardHeightProvider {
    public final Activity activity;
    public final View popupView;
    public View parentView;
    public final ArrayList<KeyboardHeightListener> listeners = new ArrayList<>();

    public KeyboardHeightWatcher(Activity activity) {
        super(activity);
        this.activity = activity;
        // An empty layout, so the popup draws nothing.
        this.popupView = new LinearLayout(activity);
        setContentView(popupView);
        // ADJUST_RESIZE makes the popup's frame shrink above the keyboard, which is what the
        // height is read from.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Needs the input method so the popup lays out alongside the keyboard.
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        parentView = activity.findViewById(android.R.id.content);
        // Zero width, so it covers nothing. Full height, so its frame spans the screen.
        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
    }
}
