package app.clicks;

import android.webkit.WebView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.Getphoto;
import com.inmobi.media.gc_2;
import com.inmobi.media.oc_2;
import com.vungle.ads.o_2$a;

/**
 * Runs one of several fixed actions chosen by kind on target. The type target must have depends on
 * kind; a mismatched pair fails with ClassCastException only when run, not when built.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void run() {
        int n = this.kind;
        Object object = this.target;
        // Kinds 0 to 15 each map to one action; any other value falls through to the call after
        // the switch.
        switch (n) {
            case 15: {
                o_2$a.f((com.vungle.ads.o_2)object);
                return;
            }
            case 14: {
                com.inmobi.media.v2_2.a((com.inmobi.media.v2_2)object);
                return;
            }
            case 13: {
                oc_2.a((oc_2)object);
                return;
            }
            case 12: {
                gc_2.a((gc_2)object);
                return;
            }
            case 11: {
                com.inmobi.ads.controllers.e_2.q((com.inmobi.ads.controllers.e_2)object);
                return;
            }
            case 10: {
                com.applovin.impl.sdk.utils.u_2.g((com.applovin.impl.sdk.utils.u_2.a_2)object);
                return;
            }
            case 9: {
                com.applovin.impl.sdk.q_2.i((com.applovin.impl.sdk.q_2)object);
                return;
            }
            case 8: {
                com.applovin.impl.sdk.network.f.d((com.applovin.impl.sdk.network.f)object);
                return;
            }
            case 7: {
                com.applovin.impl.sdk.n_2.g((com.applovin.impl.sdk.n_2)object);
                return;
            }
            case 6: {
                com.applovin.impl.sdk.c_2.a((com.applovin.impl.sdk.c_2)object);
                return;
            }
            case 5: {
                ((WebView)object).destroy();
                return;
            }
            case 4: {
                com.applovin.impl.sdk.a.g_2.p((com.applovin.impl.sdk.a.g_2)object);
                return;
            }
            case 3: {
                com.applovin.impl.adview.activity.b.f.p((com.applovin.impl.adview.activity.b.f)object);
                return;
            }
            case 2: {
                com.applovin.impl.adview.activity.b.e_2.n((com.applovin.impl.adview.activity.b.e_2)object);
                return;
            }
            case 1: {
                com.applovin.impl.adview.activity.b.a_2.j((com.applovin.impl.adview.activity.b.a_2)object);
                return;
            }
            case 0: {
                ((Getphoto)object).tabLayout.setViewPager(((Getphoto)object).pager);
                return;
            }
        }
        // Default for every kind outside 0 to 15.
        com.vungle.ads.internal.presenter.e_2.d((com.vungle.ads.internal.presenter.e_2)object);
    }
}
