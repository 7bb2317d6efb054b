/*
 * One class that serves several com.applovin.exoplayer2 callback interfaces. invoke casts the
 * listener to an.b_2 and calls cD on it, and evaluate passes its five ints to d_2.b. fromBundle
 * rebuilds an object from a Bundle through a factory picked by type.
 */
package app.clicks;

import android.os.Bundle;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.h.ad_2;

public final class PlayerCallbackAdapter implements com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.g.e.g_2.a_2, com.applovin.exoplayer2.l.p.a_2 {
    public final int type;

    public PlayerCallbackAdapter(int type) {
        this.type = type;
    }

    @Override
    public final void invoke(Object listener) {
        ((an.b_2) listener).cD();
    }

    @Override
    public final boolean evaluate(int i1, int i2, int i3, int i4, int i5) {
        return com.applovin.exoplayer2.e.f.d_2.b(i1, i2, i3, i4, i5);
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Type 1 and type 3 each have their own factory; any other value, such as 2, falls back to
        // v_2.
        switch (type) {
            case 1:
                return an.e_2.a(bundle);
            case 3:
                return ad_2.a(bundle);
            default:
                return com.applovin.exoplayer2.v_2.a(bundle);
        }
    }
}
