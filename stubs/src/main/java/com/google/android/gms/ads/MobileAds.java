// Stand-in for the ad SDK's MobileAds (com.google.android.gms.ads), which is not served here.
// There is no ad network: every ad load reports failure, unless a test calls setFillForTest(true).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    private static boolean fill;

    /**
     * Empty here; the ad SDK starts its initialization.
     */
    public static void initialize(Context context) {
    }

    /** Only a test's own call makes later loads succeed. */
    public static void setFillForTest(boolean fill) {
        MobileAds.fill = fill;
    }

    /** Runs the load result on the main thread, as the SDK's callbacks arrive. */
    public static void deliver(Runnable loaded, Runnable failed) {
        new Handler(Looper.getMainLooper()).post(fill ? loaded : failed);
    }
}
