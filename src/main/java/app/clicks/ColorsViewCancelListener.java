/*
 * Click handler that cancels the sticker dialog held by the given ColorsView, closing it whichever
 * view was tapped.
 */
package app.clicks;

import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.ColorsView;

public final class ColorsViewCancelListener implements View.OnClickListener{

    public final ColorsView view;

    public ColorsViewCancelListener(ColorsView view) {
        this.view = view;
    }

    @Override
    public void onClick(View paramView) {

        this.view.stickerDialog.cancel();
    }
}
