/*
 * Forwards a click to the BGRemoverActivity's onBackPressed, so an on-screen button acts like the
 * system Back key.
 */
package app.clicks;

import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.BGRemoverActivity;

public final class BackClickListener4 implements View.OnClickListener {
    public final BGRemoverActivity activity;

    public BackClickListener4(BGRemoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
