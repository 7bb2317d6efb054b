/*
 * Kotlin function object that receives an AppUpdateInfo for CamActivity. When the install status
 * is 11, it shows an indefinite snackbar over the activity's content view. The snackbar's Install
 * action uses CounterClickListener with 1, and the action text is tinted mcolor1. The function
 * returns Unit in every case.
 */
package app.clicks;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.PeldaTro.Women.FancySaree.PhotoShoot.CamActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Shows a snackbar offering to install an update once it has been downloaded
public final class UpdateSnackbarListener extends Lambda<Object> implements Function1<Object, Object> {
    public final CamActivity camActivity;

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an AppUpdateInfo, or this cast throws ClassCastException.
        AppUpdateInfo updateState = (AppUpdateInfo) obj;
        if (updateState.installStatus() == 11) {
            Activity activity = CamActivity.currentActivity;
            CamActivity camActivity = this.camActivity;
            camActivity.getClass();

            View view = camActivity.findViewById(android.R.id.content);
            // -2 is Snackbar.LENGTH_INDEFINITE, so the bar stays until the user acts on it or it
            // is dismissed.
            Snackbar make = Snackbar.make(view,
                    "An update has just been downloaded.",
                    -2);

            make.setAction("Install", new CounterClickListener(camActivity, 1));
            int color = camActivity.getResources().getColor(R.color.mcolor1);
            ((SnackbarContentLayout) ((ViewGroup) make.getView()).getChildAt(0)).getActionView().setTextColor(color);
            make.show();
        }
        // Unit.INSTANCE is returned whether or not a snackbar was shown, since Function1 callers
        // expect a value.
        return Unit.INSTANCE;
    }

    public UpdateSnackbarListener(CamActivity camActivity) {
        // Lambda's constructor takes the function's arity, here 1 for the single argument of
        // invoke.
        super(1);
        this.camActivity = camActivity;
    }
}
