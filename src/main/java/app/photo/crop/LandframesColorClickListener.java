/*
 * Opens a colour picker for the Landframes text dialog when its colour button is tapped. A
 * LandframesColorPickerListener bound to that dialog applies the pick to the text field or reports
 * a cancel.
 */
package app.photo.crop;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;

import colorpicker.ColorPickerDialog;

public final class LandframesColorClickListener implements View.OnClickListener {
    public final LandframesTextDialog dialog;

    public LandframesColorClickListener(LandframesTextDialog LandframesTextDialog) {
        this.dialog = LandframesTextDialog;
    }

    @Override
    public void onClick(View view) {
        EditText editText = LandframesTextDialog.input;
        Context context = this.dialog.context;
        LandframesColorPickerListener Color_Pic_Listener = new LandframesColorPickerListener(this.dialog);
        ColorPickerDialog alo = new ColorPickerDialog(context, -16777216, false, Color_Pic_Listener);
        // The picker's own alert window is given the cambg background before the picker is shown.
        alo.alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.cambg);
        alo.show();
    }
}
