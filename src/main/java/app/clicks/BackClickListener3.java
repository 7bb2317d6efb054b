/*
 * Click handler that finishes the activity it holds, closing that screen whichever view was
 * tapped.
 */
package app.clicks;

import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.inneroffbgActivity;

public final class BackClickListener3 implements View.OnClickListener{

    public final inneroffbgActivity activity;

    public BackClickListener3(inneroffbgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        this.activity.finish();
    }
}
