package app.clicks;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.PeldaTro.Women.FancySaree.PhotoShoot.CamActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

// Shows a snackbar offering to install an update once it has been downloaded
public final class UpdateSnackbarListener extends x9.j_2 implements w9.l_2 {
    /**
     * Kept so the snackbar is attached to this activity's content view and uses its resources.
     */
    public final CamActivity camActivity;

    @Override
    public final Object invoke(Object obj) {
        f7.a_2 updateState = (f7.a_2) obj;
        // Only status 11 shows the snackbar; every other state passes through without any UI
        // change.
        if (updateState.b == 11) {
            Activity activity = CamActivity.currentActivity;
            CamActivity camActivity = this.camActivity;
            camActivity.getClass();

            View view = camActivity.findViewById(android.R.id.content);
            // A duration of -2 is Snackbar.LENGTH_INDEFINITE, so the prompt stays until the user
            // taps the action or it is dismissed.
            Snackbar make = Snackbar.make(view,
                    "An update has just been downloaded.",
                    -2);

            make.setAction("Install", new CounterClickListener(camActivity, 1));
            // The action view is reached through the snackbar's first child, so this cast depends
            // on that layout.
            int color = camActivity.getResources().getColor(R.color.mcolor1);
            ((SnackbarContentLayout) ((ViewGroup) make.getView()).getChildAt(0)).getActionView().setTextColor(color);
            make.show();
        }
        // Returned for every state, whether or not a snackbar was shown.
        return l9.w_2.a;
    }

    public UpdateSnackbarListener(CamActivity camActivity) {
        super(1);
        this.camActivity = camActivity;
    }
}
