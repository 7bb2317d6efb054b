// Stand-in for the consent SDK's ConsentForm (com.google.android.ump), which is not served here.
package com.google.android.ump;

public class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
