/*
 * Item-click listener for the suit gallery whose only state is the LandscapeFrameFragment it
 * stores as delegate.
 */
package app.clicks;

public final class CallbackForwarder2 implements SuitGalleryAdapter.ItemClickListener {
    public final LandscapeFrameFragment delegate;

    public CallbackForwarder2(LandscapeFrameFragment fragment) {
        delegate = fragment;
    }
}
