package app.clicks;

import android.app.Activity;
import android.content.IntentSender;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.CamActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.Getphoto;

public final class CallbackAdapter implements o7.b_2, com.applovin.impl.sdk.j_2.a_2, com.applovin.impl.privacy.a.c_2.a_2 {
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
            // Mode 0 treats target as a function and forwards the success value; any other mode
            // treats target as Getphoto and obj as update info.
            switch (currentMode) {
                case 0 -> {
                    w9.l_2 function1 = (w9.l_2) value;
                    Activity activity = CamActivity.activity;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
                    function1.invoke(obj);
                }
                default -> {
                    final Getphoto getphoto = (Getphoto) value;
                    final f7.a_2 appUpdateInfo = (f7.a_2) obj;
                    CardView cardView = Getphoto.ssqCard;
                    // Only acts when the update info field equals 2 and the chosen update type
                    // yields non-null data; otherwise the result is ignored.
                    if (appUpdateInfo.a == 2 && appUpdateInfo.a(f7.d_2.c()) != null) {
                        try {
                            // Request code 17326 identifies this update flow when its result
                            // returns to the activity.
                            getphoto.adHelper.c(appUpdateInfo, getphoto, 17326);
                            o7.q_2 task = getphoto.adHelper.b();
                            GetphotoUpdateListener listener = new GetphotoUpdateListener(getphoto);
                            // The getClass call acts only as a null check, so a null task fails
                            // here.
                            task.getClass();
                            o7.p executor = o7.d_2.a;
                            // The listener runs on the shared default executor, not a
                            // caller-chosen one.
                            o7.j_2 successListener = new o7.j_2(executor, listener);
                            var listenerQueue = task.b;
                            listenerQueue.a(successListener);
                            // The task must be notified after the listener is queued so the
                            // listener is not skipped.
                            task.e();
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        @Override
        public final void onBlackViewDetected(View view) {
            com.applovin.impl.adview.activity.b.a_2.h((com.applovin.impl.adview.activity.b.a_2) target, view);
        }

        @Override
        public final void onFlowCompleted(com.applovin.impl.privacy.a.a_2 flow) {
            com.applovin.impl.privacy.a.c_2.d((com.applovin.impl.privacy.a.c_2) target, flow);
        }
}
