package app.photo.crop;

import android.widget.Toast;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;

import colorpicker.ColorPickerDialog;

/**
 * Applies a picked color to the bubble dialog's input; on cancel it only shows a toast.
 */
public final class BubbleColorPickerListener implements ColorPickerDialog.OnColorPickedListener {
    /**
     * This is held only for its context, which the cancel toast uses.
     */
    public final BubbleTextDialog dialog;

    public BubbleColorPickerListener(BubbleTextDialog bubbleTextDialog) {
        this.dialog = bubbleTextDialog;
    }

    @Override
    public final void onColorPicked(int i) {
        // input is static and reached through the class, not through the held dialog.
        BubbleTextDialog.input.setTextColor(i);
    }

    @Override
    public final void onCancel() {
        Toast.makeText(this.dialog.context, this.dialog.context.getString(R.string.colorpic), Toast.LENGTH_SHORT).show();
    }
}
