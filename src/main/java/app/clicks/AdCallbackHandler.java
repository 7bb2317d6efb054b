/*
 * Handles a finished app-update lookup for the Getphoto screen. The target must be a Getphoto and
 * the result an AppUpdateInfo, or the casts throw ClassCastException. Only install status 11
 * produces any UI: a snackbar anchored on the message view.
 */
package app.clicks;

import android.view.ViewGroup;


import com.PeldaTro.Women.FancySaree.PhotoShoot.Getphoto;
import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * Update-info listener for Getphoto: offers to install an update once it has been downloaded.
 */
public final class AdCallbackHandler implements OnSuccessListener<Object> {

    /**
     * Stored as Object and cast only in onSuccess, so a wrong type fails when a result arrives,
     * not at construction.
     */
    public final Object target;

    public AdCallbackHandler(Object target) {
        this.target = target;
    }

    @Override
    public final void onSuccess(Object obj) {
        var getphoto = (Getphoto) target;
        AppUpdateInfo updateInfo = (AppUpdateInfo) obj;

        getphoto.getClass();

        if (updateInfo.installStatus() == 11) {
            // -2 is Snackbar.LENGTH_INDEFINITE, so the bar stays up until the user taps the action
            // or it is dismissed.
            Snackbar make = Snackbar.make(getphoto.findViewById(R.id.message), "An update has just been downloaded.", -2);
            // Tapping "Install" calls getphoto.appUpdateManager.completeUpdate() through GetphotoClickListener.
            make.setAction("Install", new GetphotoClickListener(getphoto));
            // The action text colour is set by reaching into the snackbar's first child, which the
            // cast requires to be a SnackbarContentLayout.
            int color = getphoto.getResources().getColor(R.color.mcolor);
            ((SnackbarContentLayout) ((ViewGroup) make.getView()).getChildAt(0)).getActionView().setTextColor(color);
            make.show();
        }
    }
}
