/*
 * Gallery adapter listener that keeps only the fragment, which ad timers and reward dialogs reach
 * through it.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

public final class GalleryCallback implements PhotoHostActivity.GalleryListener {

    public final SuitGalleryFragment fragment;

    public GalleryCallback(SuitGalleryFragment suitGalleryFragment) {
        this.fragment = suitGalleryFragment;
    }
}
