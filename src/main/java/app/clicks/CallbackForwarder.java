package app.clicks;

import android.app.Activity;

import com.PeldaTro.Women.FancySaree.PhotoShoot.CamActivity;

/**
 * A single wrapper serves two unrelated callback interfaces; each method casts the stored object
 * to its own type.
 */
public final class CallbackForwarder implements o7.b_2, com.applovin.exoplayer2.l.p.a_2 {
    public final Object callback;

    public CallbackForwarder(Object callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        w9.l_2 callback = (w9.l_2) this.callback;
        Activity activity = CamActivity.activity;
        // Throws if the stored function is null, before it is invoked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
    }

    @Override // implements com.applovin.exoplayer2.l.p.a_2
    public final void invoke(Object obj) {
        com.applovin.exoplayer2.a.b_2.a_2 callback = (com.applovin.exoplayer2.a.b_2.a_2) this.callback;
        // Here the callback is instead treated as a listener event and given the listener passed
        // in.
        com.applovin.exoplayer2.a.a_2.c0(callback, (com.applovin.exoplayer2.a.b_2) obj);
    }

}
