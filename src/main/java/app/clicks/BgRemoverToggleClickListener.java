/*
 * Click handler that flips the toggleEnabled flag on a BGRemoverActivity and rearranges its four
 * panels to match, dimming the toggle button when the flag turns off.
 */
package app.clicks;

import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.BGRemoverActivity;

public final class BgRemoverToggleClickListener implements View.OnClickListener {
    public final BGRemoverActivity bgRemoverActivity;

    public BgRemoverToggleClickListener(BGRemoverActivity activity) {
        bgRemoverActivity = activity;
    }

    @Override
    public void onClick(View view) {
        final BGRemoverActivity bgRemoverActivity = this.bgRemoverActivity;
        // Every panel is reset first so that only togglePanel shows, and the branch below adjusts
        // from that base.
        bgRemoverActivity.optionsPanel.setVisibility(View.INVISIBLE);
        bgRemoverActivity.sidePanel.setVisibility(View.INVISIBLE);
        bgRemoverActivity.togglePanel.setVisibility(View.VISIBLE);
        bgRemoverActivity.toolPanel.setVisibility(View.INVISIBLE);
        // Turning the flag off hides togglePanel again, reveals optionsPanel and sets the button
        // to alpha 0.55. Turning it on keeps togglePanel visible at full alpha.
        if (bgRemoverActivity.toggleEnabled) {
            bgRemoverActivity.toggleEnabled = false;
            bgRemoverActivity.toggleButton.setAlpha(0.55f);
            bgRemoverActivity.togglePanel.setVisibility(View.INVISIBLE);
            bgRemoverActivity.optionsPanel.setVisibility(View.VISIBLE);
        } else {
            bgRemoverActivity.toggleEnabled = true;
            bgRemoverActivity.toggleButton.setAlpha(1f);
        }
    }
}
