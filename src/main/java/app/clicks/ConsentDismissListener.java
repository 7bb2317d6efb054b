/*
 * Runs after the consent form closes. A form error is only logged, and the flow then continues.
 * Ads start at most once, guarded by the activity's shared adsInitialized flag.
 */
package app.clicks;

import android.util.Log;


import com.PeldaTro.Women.FancySaree.PhotoShoot.Getphoto;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Consent form listener that initializes ads once they may be requested.
 * {@link Getphoto}
 */
public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final Getphoto getphoto;

    public ConsentDismissListener(Getphoto getphoto) {
        this.getphoto = getphoto;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        if (formError != null) {
            Getphoto getphoto = this.getphoto;
            getphoto.getClass();
            Log.w("ContentValues", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
        }
        // getAndSet(true) returns the previous value, so only the first caller that finds false
        // calls MobileAds.initialize. Later dismissals, or any other path using the same flag,
        // skip it. A form error does not block this step when canRequestAds() is true.
        if (this.getphoto.consentInformation.canRequestAds()
                && !this.getphoto.adsInitialized.getAndSet(true)) {
            MobileAds.initialize(this.getphoto);
        }
    }

}
