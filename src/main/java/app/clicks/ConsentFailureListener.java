/*
 * Called by the User Messaging Platform when a consent information update request fails; it writes
 * the error code and message as "code: message" at warning level under the tag ContentValues.
 */
package app.clicks;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;


/**
 * Logs a failed consent information update.
 */
public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int kind;

    public ConsentFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        Log.w("ContentValues", String.format("%s: %s", new Object[]{Integer.valueOf(error.getErrorCode()), error.getMessage()}));
    }
}
