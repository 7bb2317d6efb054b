/*
 * Runnable that sets an ImageView's image resource and its enabled flag together when run, so a
 * caller can post both changes as one step.
 */
package app.clicks;

import android.widget.ImageView;

public final class ImageEnableRunnable implements Runnable {
    public final ImageView view;
    public final int resId;
    public final boolean enabled;

    public ImageEnableRunnable(ImageView view, int resId, boolean enabled) {
        this.view = view;
        this.resId = resId;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        int resId = this.resId;
        boolean enabled = this.enabled;
        ImageView view = this.view;
        view.setImageResource(resId);
        view.setEnabled(enabled);
    }
}
