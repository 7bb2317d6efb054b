/*
 * Finishes the held inneroffframeActivity on any click; the clicked view is not read.
 */
package app.clicks;

import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.inneroffframeActivity;

public final class FinishOnClickListener implements View.OnClickListener {
    public final inneroffframeActivity activity;

    public FinishOnClickListener(inneroffframeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
