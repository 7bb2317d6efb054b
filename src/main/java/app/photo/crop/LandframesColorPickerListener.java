/*
 * Receives the colour picker's result for the Landframes dialog. A picked colour goes straight
 * onto the static input's text colour, where Done later reads it back, and a cancel only shows a
 * toast.
 */
package app.photo.crop;

import android.widget.Toast;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;

import colorpicker.ColorPickerDialog;

public final class LandframesColorPickerListener implements ColorPickerDialog.OnColorPickedListener {
    public final LandframesTextDialog dialog;

    public LandframesColorPickerListener(LandframesTextDialog LandframesTextDialog) {
        this.dialog = LandframesTextDialog;
    }

    @Override
    public final void onColorPicked(int i) {
        LandframesTextDialog.input.setTextColor(i);
    }

    @Override
    public final void onCancel() {
        Toast.makeText(this.dialog.context, this.dialog.context.getString(R.string.colorpic),Toast.LENGTH_SHORT).show();
    }
}
