package app.clicks;

import android.content.IntentSender;

import com.PeldaTro.Women.FancySaree.PhotoShoot.CamActivity;

/**
 * Starts the update flow when an update is available and allowed, then watches its result.
 */
public final class ResolutionHandler extends x9.j_2 implements w9.l_2 {
    public final CamActivity camActivity;

    public ResolutionHandler(CamActivity activity) {
        super(1);
        this.camActivity = activity;
    }

    @Override 
    public final Object invoke(Object obj) {
        f7.a_2 updateInfo = (f7.a_2) obj;
        CamActivity camActivity = this.camActivity;
        // Proceeds only when updateInfo.a is 2 and the options call returns non-null; otherwise
        // nothing starts.
        if (updateInfo.a == 2 && updateInfo.a(f7.d_2.c()) != null) {
            try {
                f7.b_2 appUpdateManager = camActivity.appUpdateManager;
                kotlin.jvm.internal.Intrinsics.checkNotNull(appUpdateManager);
                appUpdateManager.c(updateInfo, camActivity, camActivity.updateRequestCode);
                f7.b_2 appUpdateManager2 = camActivity.appUpdateManager;
                kotlin.jvm.internal.Intrinsics.checkNotNull(appUpdateManager2);
                o7.q_2 task = appUpdateManager2.b();
                // The snackbar listener is attached to the manager's task after the flow starts
                // and is run through executor o7.d_2.a.
                UpdateSnackbarListener updateSnackbarListener = new UpdateSnackbarListener(camActivity);
                CallbackForwarder t = new CallbackForwarder(updateSnackbarListener);
                task.getClass();
                o7.p executor = o7.d_2.a;
                o7.j_2 listener = new o7.j_2(executor, t);
                task.b.a(listener);
                task.e();
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
        return l9.w_2.a;
    }
}
