/*
 * Tap handler that shows a BGRemoverActivity's result layout, makes its content view clickable and
 * then calls showResult, in that order.
 */
package app.clicks;

import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.BGRemoverActivity;

public final class BGRemoverClickListener implements View.OnClickListener {
    public final BGRemoverActivity activity;

    public BGRemoverClickListener(BGRemoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        BGRemoverActivity activity = this.activity;
        activity.resultLayout.setVisibility(View.VISIBLE);
        activity.contentView.setClickable(true);
        activity.showResult();
    }
}
