/*
 * Holds the landframeActivity so gallery click code can reach its ads, its timer and showFrame.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

public final class GalleryClickHandler implements GalleryAdapter.GalleryItemClickListener {

    public final landframeActivity activity;

    public GalleryClickHandler(landframeActivity activity) {
        this.activity = activity;
    }
}
