/*
 * Opens a font chooser for the owning TextDialog: a list dialog shows the owner's fontManager
 * names through a FontListAdapter, and the chosen entry goes to a FontSelectListener.
 */
package app.photo.crop;

import android.app.AlertDialog;
import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;

import java.util.ArrayList;

import app.clicks.FontListAdapter;

public final class FontPickerClick implements View.OnClickListener
{
    public final TextDialog owner;


    //---------------------------------------------------------------------------------------------------------------------------------


    public FontPickerClick (TextDialog bubbleTextDialog)
    {
        owner = bubbleTextDialog;
    }


    //---------------------------------------------------------------------------------------------------------------------------------


    @Override
    public void onClick (View view)
    {
        ArrayList fSorted = owner.fontManager.fontNames;
        FontListAdapter adapter = new FontListAdapter(owner.context, fSorted, owner.fontManager);
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.context, 5);
        builder.setTitle(R.string.select_font);
        // The same list instance goes to both the adapter and the selection listener, so a clicked
        // position refers to the same entry in each.
        builder.setAdapter(adapter, new FontSelectListener(this.owner, fSorted)).show();
    }
}
