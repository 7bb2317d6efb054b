/*
 * On a tap of the font button, lists the dialog's registered font names in an alert dialog. The
 * adapter and BubbleFontSelectListener get the same list, so the index of a tapped row picks the
 * name that row shows.
 */
package app.photo.crop;

import android.app.AlertDialog;
import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;

import java.util.ArrayList;

import app.clicks.FontListAdapter;

public final class BubbleFontClickListener implements View.OnClickListener {
    public final BubbleTextDialog dialog;

    public BubbleFontClickListener(BubbleTextDialog BubbleTextDialog) {
        this.dialog = BubbleTextDialog;
    }

    @Override
    public void onClick(View view) {
        ArrayList fontNames = this.dialog.fontList.fontNames;

        FontListAdapter fontListAdapter = new FontListAdapter(this.dialog.context, fontNames, this.dialog.fontList);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.dialog.context, 5);
        builder.setTitle(R.string.select_font);
        builder.setAdapter(fontListAdapter, new BubbleFontSelectListener(this.dialog, fontNames)).show();
    }
}
