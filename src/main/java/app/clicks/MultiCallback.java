/*
 * Fills two callback roles with one untyped target. As a consent listener, it expects a Getphoto
 * activity and shows the consent form if one is required. As a bitmap consumer, it expects a
 * Bitmap array and stores the result in slot 0.
 */
package app.clicks;

import android.graphics.Bitmap;

import com.PeldaTro.Women.FancySaree.PhotoShoot.Getphoto;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import editor.tools.BitmapConsumer;

public final class MultiCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        BitmapConsumer {
    public final Object target;

    public MultiCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        Getphoto getphoto = (Getphoto) target;
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(getphoto, new ConsentDismissListener(getphoto));
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        ((Bitmap[]) target)[0] = bitmap;
    }
}
