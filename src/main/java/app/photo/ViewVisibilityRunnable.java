/*
 * Shows or hides a VisibilityHost's progressView when run; false uses GONE rather than INVISIBLE,
 * so the view also gives up its layout space.
 */
package app.photo;

import android.view.View;

public final class ViewVisibilityRunnable implements Runnable {
    public final VisibilityHost host;
    public final boolean visible;

    public ViewVisibilityRunnable(VisibilityHost host, boolean visible) {
        this.host = host;
        this.visible = visible;
    }

    @Override
    public final void run() {
        if (this.visible) {
            this.host.progressView.setVisibility(View.VISIBLE);
        } else {
            this.host.progressView.setVisibility(View.GONE);
        }
    }
}
