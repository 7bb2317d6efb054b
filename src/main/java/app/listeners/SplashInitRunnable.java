/*
 * Loads splash data from the static source into SplashActivity's shared static state. It then
 * restarts the splash view at full progress and clears the pending item list.
 */
package app.listeners;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.SplashActivity;

public final class SplashInitRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashInitRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        SplashActivity.splashData = this.activity.loadSplashData(SplashActivity.splashSource);
        SplashActivity.splashView.reset();
        // Set after reset, so whatever value reset leaves is replaced with 1.0 before rebuild and
        // start run.
        SplashActivity.splashView.progress = 1.0f;
        SplashActivity.splashView.rebuild();
        SplashActivity.splashView.start();
        SplashActivity.splashView.refresh();
        // Cleared last, after the view has been restarted.
        SplashActivity.pendingItems.clear();
    }
}
