/*
 * On click, cancels the sticker dialog held by the given ColorsView1; the clicked view is not
 * read.
 */
package app.clicks;

import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.ColorsView1;

public final class CancelClickListener2 implements View.OnClickListener {
    public final ColorsView1 view;

    public CancelClickListener2(com.PeldaTro.Women.FancySaree.PhotoShoot.ColorsView1 view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        this.view.stickerDialog.cancel();
    }
}
