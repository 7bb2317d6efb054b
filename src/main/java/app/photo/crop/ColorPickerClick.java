/*
 * Click handler that opens a color picker for the owning TextDialog, gives the picker's window a
 * background drawable and sends the picked color to a ColorSelectListener bound to that same
 * dialog.
 */
package app.photo.crop;

import android.view.View;
import android.widget.EditText;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;

import colorpicker.ColorPickerDialog;

public final class ColorPickerClick implements View.OnClickListener
{
    public final TextDialog owner;


    //---------------------------------------------------------------------------------------------------------------------------------


    public ColorPickerClick(TextDialog textDialog)
    {
        owner = textDialog;
    }


    //---------------------------------------------------------------------------------------------------------------------------------


    @Override
    public void onClick (View view)
    {
        EditText editText = TextDialog.editText;

        // The picker uses the owner's context and a fixed initial color value, and its window
        // background is changed before show() so the first frame already uses it.
        ColorPickerDialog colorPicker = new ColorPickerDialog(owner.getContext(), -16777216, false, new ColorSelectListener(owner));
        colorPicker.alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.cambg);
        colorPicker.show();
    }
}
