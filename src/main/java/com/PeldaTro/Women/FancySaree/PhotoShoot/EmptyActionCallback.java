/*
 * Implements Slideview1.ActionCallback with an onFinished that does nothing when called.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

public final class EmptyActionCallback implements Slideview1.ActionCallback {
    @Override // com.PeldaTro.Women.FancySaree.PhotoShoot.Slideview1.ActionCallback
    public void onFinished() {
    }
}
