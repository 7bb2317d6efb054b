/*
 * Adapter that implements several callback interfaces and forwards each call to a static helper or
 * to a cast argument. Only fromBundle reads the kind field, to pick one of two bundle factories;
 * the other three methods behave the same whatever kind is.
 */
package app.clicks;

import android.os.Bundle;

import com.applovin.exoplayer2.ab_2;

import java.io.InputStream;
import java.io.ObjectInputStream;

public final class BundleParser implements com.applovin.exoplayer2.l.p.b_2, com.applovin.exoplayer2.g_2.a_2,
        com.applovin.exoplayer2.l.h_2, com.vungle.ads.internal.util.e_2.a_2 {
    public final int kind;

    public BundleParser(int kind) {
        this.kind = kind;
    }
    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Exactly one value picks the first factory: kind 2 calls ab_2.a, while kind 0, 1 or any
        // other value falls through to o_2.a.
        return switch (kind) {
            case 2 -> ab_2.a(bundle);
            default -> com.applovin.exoplayer2.m.o_2.a(bundle);
        };
    }

    @Override
    public final void accept(Object obj) {
        ((com.applovin.exoplayer2.d.g_2.a_2) obj).hG();
    }

    @Override
    public final void invoke(Object obj, com.applovin.exoplayer2.l.m_2 events) {
        com.applovin.exoplayer2.a.b_2 listener = (com.applovin.exoplayer2.a.b_2) obj;
        com.applovin.exoplayer2.a.a_2.i0(listener, events);
    }

    @Override
    public final ObjectInputStream provideObjectInputStream(InputStream inputStream) {
        // The stream is built by the helper in e_2, with no setup of its own.
        return com.vungle.ads.internal.util.e_2.a(inputStream);
    }
}
