/*
 * Wraps NeonActivity's static updateLayers so it can be run as a Runnable with this activity as
 * its argument.
 */
package app.listeners;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.NeonActivity;

public final class NeonUpdateRunnable implements Runnable {
    public final NeonActivity activity;

    public NeonUpdateRunnable(NeonActivity neonActivity) {
        this.activity = neonActivity;
    }

    @Override
    public final void run() {
        NeonActivity.updateLayers(this.activity);
    }
}
