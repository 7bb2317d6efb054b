/*
 * Back button handler for the wing screen; it routes the click through the activity's
 * onBackPressed, so the activity's own back handling runs.
 */
package app.listeners;

import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.WingActivity;

public final class WingBackClickListener implements View.OnClickListener {
    public final WingActivity activity;

    public WingBackClickListener(WingActivity wingActivity) {
        this.activity = wingActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
