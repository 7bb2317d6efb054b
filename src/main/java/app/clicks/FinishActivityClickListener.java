/*
 * Click handler that calls finish on the landoffbgActivity passed at construction, so tapping the
 * bound view closes that screen.
 */
package app.clicks;

import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.landoffbgActivity;

public final class FinishActivityClickListener implements View.OnClickListener {
    public final landoffbgActivity landingActivity;

    public FinishActivityClickListener(landoffbgActivity activity) {
        landingActivity = activity;
    }

    @Override
    public void onClick(View view) {
        landingActivity.finish();
    }
}
