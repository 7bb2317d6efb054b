/*
 * Success listener that behaves in one of two ways, chosen by mode. In mode 0 the stored target is
 * a Kotlin function that receives the task result. In every other mode the target is a Getphoto
 * activity and the result is an AppUpdateInfo that may start a flexible in-app update. Getphoto
 * then polls the update state again through an AdCallbackHandler.
 */
package app.clicks;

import android.app.Activity;
import android.content.IntentSender;
import android.view.View;


import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import kotlin.jvm.functions.Function1;

import com.PeldaTro.Women.FancySaree.PhotoShoot.CamActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.Getphoto;

public final class CallbackAdapter implements OnSuccessListener<Object> {
        /**
         * Picks the branch in onSuccess and also fixes the type that target must have: Function1
         * for 0, Getphoto for anything else, or the cast throws ClassCastException.
         */
        public final int mode;
        public final Object target;

        public CallbackAdapter(Object target, int mode) {
            this.mode = mode;
            this.target = target;
        }

        @Override
        public final void onSuccess(Object obj) {
            final int currentMode = this.mode;
            Object value = target;
            switch (currentMode) {
                case 0 -> {
                    Function1 function1 = (Function1) value;
                    Activity activity = CamActivity.currentActivity;
                    // Throws before the call if the stored function is null, so a null target
                    // fails here and not inside invoke.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
                    function1.invoke(obj);
                }
                default -> {
                    final Getphoto getphoto = (Getphoto) value;
                    // In this branch the task must yield an AppUpdateInfo; a success value of any
                    // other type fails the cast.
                    final AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
                    // Only acts when an update is available and the flexible flow is allowed;
                    // otherwise the result is ignored.
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        try {
                            // The flow's outcome comes back to getphoto's activity result under
                            // request code 17326, so the handler there must check that same code.
                            getphoto.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, getphoto, 17326);
                            // This runs only if starting the flow did not throw; on
                            // SendIntentException the catch skips it, so no follow-up listener is
                            // added.
                            Task<AppUpdateInfo> task = getphoto.appUpdateManager.getAppUpdateInfo();
                            AdCallbackHandler listener = new AdCallbackHandler(getphoto);
                            // The listener runs on the main thread.
                            task.addOnSuccessListener(listener);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
}
