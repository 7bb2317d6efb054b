package app.textedit.fragment;

/**
 * Gives the text dialog's font and adjust panels the keyboard's height, so switching from the
 * keyboard to a panel keeps the layout in place.
 */
public final class KeyboardHeightRunnable implements Runnable {
    public final TextEditDialog dialog;
    public final int height;

    public KeyboardHeightRunnable(TextEditDialog dialog, int height) {
        this.dialog = dialog;
        this.height = height;
    }

    @Override
    public void run() {
        // The dialog's view may not exist yet (or any more) when the height arrives.
        if (dialog.fontLayout == null) {
            return;
        }
        // Both panels take the same height. colorAdjustScroll is used without a check once
        // fontLayout exists.
        dialog.fontLayout.getLayoutParams().height = height;
        dialog.colorAdjustScroll.getLayoutParams().height = height;
        // Changing LayoutParams alone does not re-measure the views, so each one asks for a new
        // layout.
        dialog.fontLayout.requestLayout();
        dialog.colorAdjustScroll.requestLayout();
    }
}
