package app.clicks;

import android.content.SharedPreferences;

import com.PeldaTro.Women.FancySaree.PhotoShoot.Getphoto;
import com.inmobi.media.ic_2;
import com.inmobi.media.jb_2;
import com.inmobi.media.v6_2;
import com.vungle.ads.o_2$a;

import java.util.Map;

/**
 * Runnable choosing its action by kind; target must be the type that kind expects, or run() throws
 * ClassCastException.
 */
public final class RunnableDispatcher
        implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableDispatcher(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void run() {
        int n = this.kind;
        Object object = this.target;
        // Kinds 0 to 11 are handled below; any other value reaches the call after the switch.
        switch (n) {
            case 11: {
                com.vungle.ads.internal.presenter.e_2.a((com.vungle.ads.internal.presenter.e_2)object);
                return;
            }
            case 10: {
                o_2$a.e((com.vungle.ads.o_2)object);
                return;
            }
            case 9: {
                v6_2.a((ic_2)object);
                return;
            }
            case 8: {
                jb_2.a((Map)object);
                return;
            }
            case 7: {
                com.applovin.impl.sdk.utils.u_2.h((com.applovin.impl.sdk.utils.u_2.a_2)object);
                return;
            }
            case 6: {
                com.applovin.impl.sdk.n_2.e((com.applovin.impl.sdk.n_2)object);
                return;
            }
            case 5: {
                com.applovin.impl.sdk.j_2.g((com.applovin.impl.sdk.j_2)object);
                return;
            }
            case 4: {
                ((SharedPreferences.Editor)object).commit();
                return;
            }
            case 3: {
                com.applovin.impl.sdk.a.g_2.m((com.applovin.impl.sdk.a.g_2)object);
                return;
            }
            case 2: {
                com.applovin.impl.mediation.g_2.s((com.applovin.impl.mediation.g_2)object);
                return;
            }
            case 1: {
                com.applovin.impl.adview.activity.b.g_2.o((com.applovin.impl.adview.activity.b.g_2)object);
                return;
            }
            case 0: {
                ((Getphoto)object).tabLayout1.setViewPager(((Getphoto)object).pager1);
                return;
            }
        }
        // Default for every kind outside 0 to 11.
        com.vungle.ads.internal.util.a_2.a((com.vungle.ads.internal.util.a_2)object);
    }
}
