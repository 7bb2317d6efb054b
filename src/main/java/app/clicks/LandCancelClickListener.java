/*
 * Click handler that cancels the landView's sticker dialog. The dialog field is read at click
 * time, not at construction.
 */
package app.clicks;

import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.landView;

public final class LandCancelClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        view.stickerDialog.cancel();
    }

    public LandCancelClickListener(landView view) {
        
        this.view = view;
    }

    public final landView view;
}
