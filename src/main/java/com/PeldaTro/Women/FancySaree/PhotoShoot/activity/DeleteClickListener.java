package com.PeldaTro.Women.FancySaree.PhotoShoot.activity;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;

/**
 * Asks for confirmation before removing the file the pager is currently showing.
 */
public final class DeleteClickListener implements View.OnClickListener {

    public final FullViewActivity activity;

    public DeleteClickListener(FullViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        FullViewActivity activity = this.activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.activity);
        String yes = activity.getResources().getString(R.string.yes);
        // Deletes the shown file and drops it from the pager
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                FullViewActivity current = DeleteClickListener.this.activity;
                // Position is read when the user confirms, not when the dialog opened. The list
                // entry is removed only if the file was deleted from disk, so a failed delete
                // leaves the pager unchanged.
                if (current.files.get(current.position).delete()) {
                    current.deleteImage(current.position);
                }
            }
        };
        // The yes label and delete handler, then the no label and cancel handler, are set on the
        // builder before the dialog is built.
        builder.setPositiveButton(yes, onClickListener);
        String no = activity.getResources().getString(R.string.no);
        CancelClickListener cancelClickListener = new CancelClickListener();
        builder.setNegativeButton(no, cancelClickListener);
        AlertDialog dialog = builder.create();
        dialog.setTitle(activity.getResources().getString(R.string.do_u_want_to_dlt));
        dialog.show();
    }
}
