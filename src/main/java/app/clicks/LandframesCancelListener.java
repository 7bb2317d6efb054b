/*
 * Tap handler that cancels the sticker dialog of the owning landframes screen; that dialog must
 * already exist when the tap arrives.
 */
package app.clicks;

import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.landframes;

public final class LandframesCancelListener implements View.OnClickListener {
    public final landframes owner;

    public LandframesCancelListener(landframes landframes) {
        this.owner = landframes;
    }

    @Override
    public final void onClick(View v) {
        owner.stickerDialog.cancel();
    }
}
