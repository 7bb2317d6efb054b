/*
 * Handles a tap in a dialog list by using the tapped index to pick a name from fonts and loading
 * that font file from the app's assets. The resulting typeface is stored in TextDialog's static
 * field and set on the static EditText.
 */
package app.photo.crop;

import android.content.DialogInterface;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the tapped font from assets/fonts/<name>.ttf and applies it to the text dialog's input.
 */
public final class FontSelectListener implements DialogInterface.OnClickListener {
    public final TextDialog dialog;
    public final List fonts;

    public FontSelectListener(TextDialog textDialog, ArrayList arrayList) {
        this.dialog = textDialog;
        this.fonts = arrayList;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The index i must match the order of fonts, since the name is looked up by position.
        TextDialog.typeface = Typeface.createFromAsset(this.dialog.context.getAssets(), "fonts/" + ((String) this.fonts.get(i)) + ".ttf");
        TextDialog.editText.setTypeface(TextDialog.typeface);
    }
}
