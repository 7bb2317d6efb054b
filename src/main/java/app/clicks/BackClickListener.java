/*
 * Finishes the held activity when the view it is attached to is clicked; the listener does nothing
 * else.
 */
package app.clicks;

import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.landframeActivity;

public final class BackClickListener implements View.OnClickListener {
    public final landframeActivity activity;

    public BackClickListener(landframeActivity landframeActivity) {
        this.activity = landframeActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
