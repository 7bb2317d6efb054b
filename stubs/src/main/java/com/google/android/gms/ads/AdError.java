// Stand-in for the ad SDK's AdError (com.google.android.gms.ads), which is not served here.
package com.google.android.gms.ads;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
