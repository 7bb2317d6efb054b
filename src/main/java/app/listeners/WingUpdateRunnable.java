/*
 * Wraps WingActivity's static updateLayers so it can be run as a Runnable with this activity as
 * its argument.
 */
package app.listeners;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.WingActivity;

public final class WingUpdateRunnable implements Runnable {
    public final WingActivity activity;

    public WingUpdateRunnable(WingActivity wingActivity) {
        this.activity = wingActivity;
    }

    @Override
    public final void run() {
        WingActivity.updateLayers(this.activity);
    }
}
