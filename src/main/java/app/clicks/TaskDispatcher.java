package app.clicks;

import com.PeldaTro.Women.FancySaree.PhotoShoot.Getphoto;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.inmobi.ads.controllers.a_2$f;
import com.inmobi.media.jb_2;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.inmobi.unifiedId.InMobiUserDataModel;
import com.vungle.ads.o_2$a;

import java.util.HashMap;

/**
 * Runs one of several deferred tasks on the payload, chosen by taskId.
 */
public final class TaskDispatcher implements Runnable {
    /**
     * Chooses the branch in run. Values 0 to 13 have their own cases, and any other value falls to
     * the default branch, which expects a com.vungle.ads.o_2.
     */
    public final int taskId;
    /**
     * Must match the type the chosen case casts to. A mismatch throws ClassCastException when run
     * executes, not at construction.
     */
    public final Object payload;

    public TaskDispatcher(Object obj, int i) {
        this.taskId = i;
        this.payload = obj;
    }

    @Override 
    public final void run() {
        int i = this.taskId;
        Object obj = this.payload;
        switch (i) {
            case 0:
                // Binds the first tab layout of this Getphoto to its first pager.
                Getphoto getphoto = (Getphoto) obj;
                getphoto.onTabLayout.setViewPager(getphoto.onPager);
                return;
            case 1:
                AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) obj);
                return;
            case 2:
                com.applovin.impl.a.a.a_2.g((com.applovin.impl.a.a.a_2) obj);
                return;
            case 3:
                com.applovin.impl.adview.activity.b.e_2.k((com.applovin.impl.adview.activity.b.e_2) obj);
                return;
            case 4:
                com.applovin.impl.adview.activity.b.g_2.n((com.applovin.impl.adview.activity.b.g_2) obj);
                return;
            case 5:
                com.applovin.impl.mediation.d.f.h((com.applovin.impl.mediation.d.f) obj);
                return;
            case 6:
                com.applovin.impl.sdk.a.b_2.c((com.applovin.impl.sdk.a.b_2) obj);
                return;
            case 7:
                com.applovin.impl.sdk.a.g_2.q((com.applovin.impl.sdk.a.g_2) obj);
                return;
            case 8:
                com.applovin.impl.sdk.d.g_2.a((com.applovin.impl.sdk.d.g_2) obj);
                return;
            case 9:
                com.applovin.impl.sdk.utils.u_2.e((com.applovin.impl.sdk.utils.u_2.a_2) obj);
                return;
            case 10:
                a_2$f.a((com.inmobi.ads.controllers.a_2) obj);
                return;
            case 11:
                com.inmobi.ads.controllers.d_2.B((com.inmobi.ads.controllers.d_2) obj);
                return;
            case 12:
                // The raw HashMap cast is unchecked, so key and value types are not verified here.
                jb_2.b((HashMap) obj);
                return;
            case 13:
                InMobiUnifiedIdService.a((InMobiUserDataModel) obj);
                return;
            default:
                o_2$a.g((com.vungle.ads.o_2) obj);
                return;
        }
    }
}
