package app.photo.crop;

import android.view.View;
import android.widget.EditText;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;

/**
 * Opens a color chooser whose selection goes back to the owning text dialog.
 */
public final class ColorPickerClick implements View.OnClickListener
{
    public final BubbleTextDialog owner;


    //---------------------------------------------------------------------------------------------------------------------------------


    public ColorPickerClick(BubbleTextDialog textDialog)
    {
        owner = textDialog;
    }


    //---------------------------------------------------------------------------------------------------------------------------------


    @Override
    public void onClick (View view)
    {
        EditText editText = BubbleTextDialog.editText;

        // The initial color -16777216 is 0xFF000000, which is opaque black.
        xd.a_2 colorPicker = new xd.a_2(owner.getContext(), -16777216, false, new ColorSelectListener(owner));
        colorPicker.a.getWindow().setBackgroundDrawableResource(R.drawable.cambg);
        colorPicker.f();
    }
}
