package app.clicks;

import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.inneroffsuitActivity;

/**
 * Closes the held inneroffsuitActivity on any click, as the Back key does; the clicked view is not read.
 */
public final class SuitFinishClickListener implements View.OnClickListener {
    public final inneroffsuitActivity activity;

    public SuitFinishClickListener(inneroffsuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
