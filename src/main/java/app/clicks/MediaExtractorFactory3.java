/*
 * Implements two ExoPlayer interfaces from the AppLovin package in one class. The Uri-based a call
 * delegates to b0_2.a with this instance, createExtractors returns the array from d_2.a, and
 * fromBundle picks the restoring factory by type.
 */
package app.clicks;

import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.h.ac_2;

import java.util.Map;

public final class MediaExtractorFactory3 implements com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.e.l_2 {
    public final int type;

    public MediaExtractorFactory3(int type) {
        this.type = type;
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.f.d_2.a();
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Type 1 restores through an.a_2, and every other value goes to ac_2.
        switch (this.type) {
            case 1:
                return an.a_2.a(bundle);
            default:
                return ac_2.a(bundle);
        }
    }
}
