package app.clicks;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.applovin.exoplayer2.am;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import java.util.Map;

/**
 * One class implements several callback interfaces, and kind selects the branch inside each
 * factory method. Only kinds 2 and 3 change behaviour.
 */
public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener,
        com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.e.l_2 {
    public final int kind;

    public ConsentFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        // A consent update failure is only logged as "code: message", and nothing is retried.
        // "ContentValues" is just the log tag.
        Log.w("ContentValues", String.format("%s: %s", new Object[]{Integer.valueOf(error.getErrorCode()), error.getMessage()}));
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        com.applovin.exoplayer2.g_2 result;
        // Kind 2 takes its own path, and every other kind, including 3, uses the default one.
        switch (kind) {
            case 2:
                result = am.a(bundle);
                break;
            default:
                result = com.applovin.exoplayer2.i.a_2.a(bundle);
                break;
        }
        return result;
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        com.applovin.exoplayer2.e.h_2[] extractors;
        switch (kind) {
            // Only kind 3 gets its own extractor set here.
            case 3:
                extractors = com.applovin.exoplayer2.e.e.d_2.a();
                break;
            default:
                extractors = com.applovin.exoplayer2.e.b0_2.b();
                break;
        }
        return extractors;
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        com.applovin.exoplayer2.e.h_2[] extractors;
        // Both branches make the same call, so kind makes no difference in this method.
        switch (kind) {
            case 3:
                extractors = com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
                break;
            default:
                extractors = com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
                break;
        }
        return extractors;
    }
}
