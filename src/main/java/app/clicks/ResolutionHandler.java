package app.clicks;

import android.content.IntentSender;

import com.PeldaTro.Women.FancySaree.PhotoShoot.CamActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Starts the update flow when an update is available and allowed, then watches its result.
 */
public final class ResolutionHandler extends Lambda implements Function1 {
    public final CamActivity camActivity;

    public ResolutionHandler(CamActivity activity) {
        super(1);
        this.camActivity = activity;
    }

    @Override 
    public final Object invoke(Object obj) {
        AppUpdateInfo updateInfo = (AppUpdateInfo) obj;
        CamActivity camActivity = this.camActivity;
        // Proceeds only when an update is available and the flexible flow is allowed; otherwise
        // nothing starts.
        if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                AppUpdateManager appUpdateManager = camActivity.appUpdateManager;
                kotlin.jvm.internal.Intrinsics.checkNotNull(appUpdateManager);
                appUpdateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.FLEXIBLE, camActivity, CamActivity.REQ_CODE_VERSION_UPDATE);
                AppUpdateManager appUpdateManager2 = camActivity.appUpdateManager;
                kotlin.jvm.internal.Intrinsics.checkNotNull(appUpdateManager2);
                Task<AppUpdateInfo> task = appUpdateManager2.getAppUpdateInfo();
                // The snackbar listener is attached to the manager's task after the flow starts
                // and runs on the main thread.
                UpdateSnackbarListener updateSnackbarListener = new UpdateSnackbarListener(camActivity);
                CallbackForwarder t = new CallbackForwarder(updateSnackbarListener);
                task.getClass();
                task.addOnSuccessListener(t);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
