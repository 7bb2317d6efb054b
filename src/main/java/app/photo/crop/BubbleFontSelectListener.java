/*
 * Handles a tap in a dialog list by using the tapped index to look up a font name. It loads that
 * font from the app's assets, stores it in BubbleTextDialog's static typeface field and sets it on
 * the static input field.
 */
package app.photo.crop;

import android.content.DialogInterface;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the tapped font from assets/fonts/<name>.ttf and applies it to the bubble dialog's input.
 */
public final class BubbleFontSelectListener implements DialogInterface.OnClickListener {
    public final BubbleTextDialog dialog;
    public final List fonts;

    public BubbleFontSelectListener(BubbleTextDialog bubbleTextDialog, ArrayList arrayList) {
        this.dialog = bubbleTextDialog;
        this.fonts = arrayList;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The index i is the tapped item's position, so fonts must be in the same order the dialog
        // shows; the typeface stays in the static field after this dialog is gone.
        BubbleTextDialog.typeface = Typeface.createFromAsset(this.dialog.context.getAssets(), "fonts/" + ((String) this.fonts.get(i)) + ".ttf");
        BubbleTextDialog.input.setTypeface(BubbleTextDialog.typeface);
    }
}
