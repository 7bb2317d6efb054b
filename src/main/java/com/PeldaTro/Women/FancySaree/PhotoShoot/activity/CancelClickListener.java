/*
 * Dialog button handler that cancels the dialog the button belongs to.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot.activity;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
