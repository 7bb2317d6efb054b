/*
 * Carries the gallery fragment. GalleryFragment installs one as its adapter's listener.
 */
package app.clicks;

public final class GalleryAdapterListener implements StickerGalleryAdapter.OnStickerCategorySelectedListener {

    public GalleryAdapterListener( GalleryFragment fragment) {
        
        this.fragment = fragment;
    }

    public final GalleryFragment fragment;
}
