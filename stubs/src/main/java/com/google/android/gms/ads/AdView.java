// Stand-in for the ad SDK's banner view (com.google.android.gms.ads.AdView), which is not served
// here. With no ad network a banner never loads, so the view stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * Does nothing here, unlike the ad SDK, which requests and shows a banner.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
