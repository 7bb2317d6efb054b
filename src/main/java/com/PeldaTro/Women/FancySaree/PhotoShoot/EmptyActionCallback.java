package com.PeldaTro.Women.FancySaree.PhotoShoot;

/**
 * Callback that does nothing when the action finishes.
 */
public final class EmptyActionCallback implements Veev1.ActionCallback {
    @Override // com.PeldaTro.Women.FancySaree.PhotoShoot.Veev1.ActionCallback
    public void onFinished() {
    }
}
