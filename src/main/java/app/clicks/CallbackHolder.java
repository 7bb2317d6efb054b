/*
 * Keeps a PortraitFrameFragment as a GalleryAdapter.GalleryClickListener; it adds no methods of
 * its own.
 */
package app.clicks;

public final class CallbackHolder implements GalleryAdapter.GalleryClickListener {
    public final PortraitFrameFragment source;

    public CallbackHolder(PortraitFrameFragment portraitFrameFragment) {
        this.source = portraitFrameFragment;
    }
}
