/*
 * Opens a colour picker over the bubble text dialog when its colour button is tapped. A
 * BubbleColorPickerListener bound to the same dialog handles the picked colour.
 */
package app.photo.crop;

import android.view.View;
import android.widget.EditText;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;

import colorpicker.ColorPickerDialog;

public final class BubbleColorClickListener implements View.OnClickListener {
    public final BubbleTextDialog dialog;

    public BubbleColorClickListener(BubbleTextDialog BubbleTextDialog) {
        this.dialog = BubbleTextDialog;
    }

    @Override
    public void onClick(View view) {
        EditText editText = BubbleTextDialog.input;
        ColorPickerDialog alo = new ColorPickerDialog(this.dialog.getContext(),
                -16777216, false, new BubbleColorPickerListener(this.dialog));
        // The picker's inner alert window gets the cambg background before the picker is shown.
        alo.alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.cambg);
        alo.show();
    }
}
