/*
 * Holds the landoffbgActivity that AdWaitTimer reaches through owner, to show its interstitial ad
 * and apply a background.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

public final class ActivityAdCallback implements BackgroundAdapter2.BackgroundClickListener {

    public final landoffbgActivity activity;

    public ActivityAdCallback(landoffbgActivity activity) {
        this.activity = activity;
    }

}
