/*
 * Task success listener that passes each result unchanged to a stored Kotlin function, the same
 * behaviour as mode 0 of CallbackAdapter.
 */
package app.clicks;

import android.app.Activity;

import com.PeldaTro.Women.FancySaree.PhotoShoot.CamActivity;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a task's success value to the stored function.
 */
public final class CallbackForwarder implements OnSuccessListener<Object> {
    public final Object callback;

    public CallbackForwarder(Object callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        Function1 callback = (Function1) this.callback;
        Activity activity = CamActivity.currentActivity;
        // A null stored function throws here, before anything is invoked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
    }
}
