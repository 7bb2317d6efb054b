package app.clicks;

import com.PeldaTro.Women.FancySaree.PhotoShoot.PhotoShareActivity;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.vungle.ads.g0_2$b;
import com.vungle.ads.o_2$a;

/**
 * kind is fixed at construction and picks the single call run() makes on target. target must be
 * the type cast for that kind, or run() throws ClassCastException.
 */
public class TabSetupRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public TabSetupRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                PhotoShareActivity photoShareActivity = (PhotoShareActivity) this.target;

                // Kind 0 binds the tab layout to bgPager. Both fields must be set before this
                // runs.
                photoShareActivity.bgTabLayout.setViewPager(photoShareActivity.bgPager);
                return;
            case 1:
                com.applovin.exoplayer2.a.a_2.o((com.applovin.exoplayer2.a.a_2) this.target);
                return;
            case 2:
                com.applovin.impl.adview.activity.b.e_2.p((com.applovin.impl.adview.activity.b.e_2) this.target);
                return;
            case 3:
                com.applovin.impl.adview.activity.b.f.s((com.applovin.impl.adview.activity.b.f) this.target);
                return;
            case 4:
                com.applovin.impl.mediation.nativeAds.a.c_2.a((com.applovin.impl.mediation.nativeAds.a.c_2) this.target);
                return;
            case 5:
                com.applovin.impl.sdk.n_2.b((com.applovin.impl.sdk.n_2) this.target);
                return;
            case 6:
                MaxAdPlacer.b((MaxAdPlacer) this.target);
                return;
            case 7:
            com.inmobi.media.b0_2.c((w9.a_2) this.target);
                return;
            case 8:
            com.inmobi.media.j1_2.f((com.inmobi.media.j1_2) this.target);
                return;
            case 9:
            com.inmobi.media.p5_2.b((com.inmobi.media.p5_2) this.target);
                return;
            case 10:
            o_2$a.c((com.vungle.ads.o_2) this.target);
                return;
            case 11:
            g0_2$b.c((com.vungle.ads.g0_2) this.target);
                return;
            // Every kind outside 0 to 11, negatives included, lands here.
            default:
            com.vungle.ads.internal.presenter.e_2.c((com.vungle.ads.internal.presenter.e_2) this.target);
                return;
        }
    }
}
