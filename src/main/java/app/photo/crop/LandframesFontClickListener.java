/*
 * Shows the registered font names in an alert list when the font button is tapped. The adapter and
 * FontListClickListener share one list, so a tapped row's index picks the name that row displays.
 */
package app.photo.crop;

import android.app.AlertDialog;
import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;

import java.util.ArrayList;

import app.clicks.FontListAdapter;

public final class LandframesFontClickListener implements View.OnClickListener {
    public final LandframesTextDialog dialog;

    public LandframesFontClickListener(LandframesTextDialog LandframesTextDialog) {
        this.dialog = LandframesTextDialog;
    }

    @Override
    public void onClick(View view) {
        ArrayList fontNames = this.dialog.fontList.fontNames;

        FontListAdapter fontListAdapter = new FontListAdapter(this.dialog.context, fontNames, this.dialog.fontList);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.dialog.context, 5);
        builder.setTitle(R.string.select_font);
        builder.setAdapter(fontListAdapter, new FontListClickListener(this.dialog, fontNames)).show();
    }
}
