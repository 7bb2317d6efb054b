/*
 * Install action for a downloaded update, used by AdCallbackHandler's snackbar. A click asks the
 * activity's appUpdateManager to complete the update, which in Play Core installs it and restarts
 * the app.
 */
package app.clicks;

import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.Getphoto;

/**
 * Click Listener for getphoto
 * {@link Getphoto}
 */
public final class GetphotoClickListener implements View.OnClickListener {
    public final Getphoto getphoto;

    public GetphotoClickListener(Getphoto getphoto) {
        this.getphoto = getphoto;
    }

    @Override
    public void onClick(View view) {
        this.getphoto.appUpdateManager.completeUpdate();
    }
}
