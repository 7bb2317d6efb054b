/*
 * Implements three callback interfaces of the media player library in one object. The int given to
 * the constructor only affects fromBundle. The other three methods forward straight to library
 * calls.
 */
package app.clicks;

import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.az;
import com.applovin.exoplayer2.ba_2;

import java.util.Map;

/**
 * Shared factory and callback; the object built by fromBundle depends on mediaType.
 */
public final class MediaExtractorFactory implements com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.l.h_2,
        com.applovin.exoplayer2.e.l_2 {

    public final int mediaType;

    public MediaExtractorFactory(int i) {
        this.mediaType = i;
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
    }

    /**
     * The argument is cast without a check, so any object of another type throws
     * ClassCastException.
     */
    @Override
    public void accept(Object obj) {
        ((com.applovin.exoplayer2.d.g_2.a_2) obj).hH();
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.i.a_2.a();
    }

    @Override
    public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // mediaType values 1, 2 and 3 each pick their own factory. Any other value, including 0,
        // falls to the default case, so an unknown type still returns an object rather than
        // throwing.
        switch (mediaType) {
            default:
                return com.applovin.exoplayer2.p.b(bundle);
            case 1:
                return ab_2.e_2.a(bundle);
            case 2:
                return az.b(bundle);
            case 3:
                return ba_2.a_2.a(bundle);
        }
    }
}
