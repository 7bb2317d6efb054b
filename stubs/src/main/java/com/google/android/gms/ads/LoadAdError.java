// Stand-in for the ad SDK's LoadAdError (com.google.android.gms.ads), which is not served here.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
