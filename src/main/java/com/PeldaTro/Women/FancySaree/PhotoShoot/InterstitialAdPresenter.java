/*
 * Gives InterstitialCountdown access to the background activity, whose ad and helper methods it
 * uses.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

public final class InterstitialAdPresenter implements BackgroundAdapter.ItemClickListener {
    // Fields
    public final inneroffbgActivity activity;
    // Constructors
    public InterstitialAdPresenter(inneroffbgActivity activity) {
        this.activity = activity;
    }
}
