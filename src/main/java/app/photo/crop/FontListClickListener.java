/*
 * Applies the font picked in the Landframes font list to LandframesTextDialog's static typeface
 * and input field.
 */
package app.photo.crop;

import android.content.DialogInterface;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

public final class FontListClickListener implements DialogInterface.OnClickListener {
    public final LandframesTextDialog dialog;
    public final List fonts;

    public FontListClickListener(LandframesTextDialog LandframesTextDialog, ArrayList arrayList) {
        this.dialog = LandframesTextDialog;
        this.fonts = arrayList;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Row index i selects a name, which is loaded from assets with a fixed folder and
        // extension; for example, name X becomes "fonts/X.ttf".
        LandframesTextDialog.typeface = Typeface.createFromAsset(this.dialog.context.getAssets(), "fonts/" + ((String) this.fonts.get(i)) + ".ttf");
        LandframesTextDialog.input.setTypeface(LandframesTextDialog.typeface);
    }
}
