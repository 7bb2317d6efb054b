/*
 * Shows or hides a PhotoMaskTask's progress bar when run; PhotoMaskTask posts it to the UI thread
 * before and after its work, and false uses GONE, so the bar gives up its layout space.
 */
package app.photo;

import android.view.View;

public final class TaskVisibilityRunnable implements Runnable {
    public final PhotoMaskTask task;
    public final boolean visible;

    public TaskVisibilityRunnable(PhotoMaskTask task, boolean visible) {
        this.task = task;
        this.visible = visible;
    }

    @Override
    public final void run() {
        if (this.visible) {
            this.task.progressBar.setVisibility(View.VISIBLE);
        } else {
            this.task.progressBar.setVisibility(View.GONE);
        }
    }
}
