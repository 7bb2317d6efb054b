/*
 * Click handler for the first tab of the background-change screen. It hides all panels and clears
 * the tab selection, then shows panel one, scrolls to its content and makes the panel container
 * and options row visible.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.BgChangeActivity;

public final class BgChangeTabOneListener implements View.OnClickListener {
    public final BgChangeActivity activity;

    public BgChangeTabOneListener(BgChangeActivity bgChangeActivity) {
        this.activity = bgChangeActivity;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onClick(View view) {
        this.activity.hideAllPanels();
        this.activity.resetTabSelection();
        this.activity.panelOne.setVisibility(View.VISIBLE);
        // Focus goes to panelOneContent rather than to panelOne itself, unlike the other tab
        // listeners.
        this.activity.panelScrollView.requestChildFocus(this.activity.panelOneContent, this.activity.panelOneContent);
        this.activity.refreshTabs();
        this.activity.panelContainer.setVisibility(View.VISIBLE);
        // Visibility 0 is View.VISIBLE, so the options row changes only when it is hidden or gone.
        if (this.activity.optionsLayout.getVisibility() != 0) {
            this.activity.optionsLayout.setVisibility(View.VISIBLE);
        }
    }
}
