package app.clicks;

import android.graphics.Bitmap;

import com.PeldaTro.Women.FancySaree.PhotoShoot.Getphoto;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import editor.tools.BitmapConsumer;
import imaging.BitmapRenderer;

/**
 * One class serves several callbacks. The type of target depends on which callback is used, and a
 * mismatched pairing fails with ClassCastException.
 */
public final class MultiCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        com.applovin.exoplayer2.l.p.a_2, BitmapRenderer.Callback, BitmapConsumer, com.applovin.exoplayer2.c.i_2.a_2 {
    public final Object target;

    public MultiCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // For consent updates, target must be a Getphoto activity.
        Getphoto getphoto = (Getphoto) target;
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(getphoto, new ConsentFormDismissListener(getphoto));
    }

    /**
     * target must be a Bitmap[]. The result lands in slot 0 for the caller to read.
     */
    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        ((Bitmap[]) target)[0] = bitmap;
    }

    @Override
    public final void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 buffer) {
        com.applovin.exoplayer2.i.c_2.a((com.applovin.exoplayer2.i.c_2) target, (com.applovin.exoplayer2.i.k_2) buffer);
    }

    @Override
    public final void invoke(Object listener) {
        com.applovin.exoplayer2.a.a_2.r((com.applovin.exoplayer2.a.b_2.a_2) target, (com.applovin.exoplayer2.a.b_2) listener);
    }
}
