/*
 * Click handler for the third tab of the background-change screen. It hides all panels and clears
 * the tab selection, then shows panel three, scrolls it into view and makes the panel container
 * and options row visible.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.BgChangeActivity;

public final class BgChangeTabThreeListener implements View.OnClickListener {
    public final BgChangeActivity activity;

    public BgChangeTabThreeListener(BgChangeActivity bgChangeActivity) {
        this.activity = bgChangeActivity;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onClick(View view) {
        this.activity.hideAllPanels();
        this.activity.resetTabSelection();
        this.activity.panelThree.setVisibility(View.VISIBLE);
        this.activity.panelScrollView.requestChildFocus(this.activity.panelThree, this.activity.panelThree);
        // Tab state is refreshed only after panel three has been made visible.
        this.activity.refreshTabs();
        this.activity.panelContainer.setVisibility(View.VISIBLE);
        // Visibility 0 is View.VISIBLE, so the options row changes only when it is hidden or gone.
        if (this.activity.optionsLayout.getVisibility() != 0) {
            this.activity.optionsLayout.setVisibility(View.VISIBLE);
        }
    }
}
