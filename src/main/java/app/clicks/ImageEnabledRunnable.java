/*
 * Deferred view update. When run, it sets one ImageView's image resource and enabled state in a
 * single step, so both can be posted together to the view's thread.
 */
package app.clicks;

import android.widget.ImageView;

public final class ImageEnabledRunnable implements Runnable {
    public final ImageView imageView;
    public final int imageResource;
    public final boolean enabled;

    public ImageEnabledRunnable(ImageView imageView, int imageResource, boolean enabled) {
        this.imageView = imageView;
        this.imageResource = imageResource;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        this.imageView.setImageResource(this.imageResource);
        this.imageView.setEnabled(this.enabled);
    }
}
