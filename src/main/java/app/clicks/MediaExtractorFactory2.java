/*
 * One class implements two interfaces, and kind picks the branch in each method. The case labels
 * differ per method, so a single kind can take different paths; the methods below trace kinds 1
 * and 2.
 */
package app.clicks;

import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.ak;

import java.util.Map;

public final class MediaExtractorFactory2 implements com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.e.l_2 {
    public final int kind;

    public MediaExtractorFactory2(int kind) {
        this.kind = kind;
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        // Both branches make the same call with this factory, the URI and the map, so kind does
        // not change the result here.
        switch (kind) {
            case 1:
            default:
                return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
            case 2:
                return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
        }
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Kind 2 returns c.b_2.a(); every other value, including 0 and 1, returns j.a_2.a().
        switch (kind) {
            case 1:
            default:
                return com.applovin.exoplayer2.e.j.a_2.a();
            case 2:
                return com.applovin.exoplayer2.e.c.b_2.a();
        }
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Kind 1 builds an ak from the bundle, and every other value, 0 included, goes to
        // a_3.a(bundle). So kind 1 pairs j.a_2 with ak, while kind 2 pairs c.b_2 with a_3.
        switch (kind) {
            case 0:
            default:
                return com.applovin.exoplayer2.h.a.a_2.a_3.a(bundle);
            case 1:
                return new ak(bundle);
        }
    }
}
