/*
 * Back button handler for the neon screen; it routes the click through the activity's
 * onBackPressed, so the activity's own back handling runs.
 */
package app.listeners;

import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.NeonActivity;

public final class NeonBackClickListener implements View.OnClickListener {
    public final NeonActivity activity;

    public NeonBackClickListener(NeonActivity neonActivity) {
        this.activity = neonActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
