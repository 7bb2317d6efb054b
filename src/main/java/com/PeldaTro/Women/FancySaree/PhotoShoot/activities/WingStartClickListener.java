/*
 * Each click starts a new WingActivity.WingTask on the given activity, so repeated clicks run
 * separate task instances.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot.activities;

import android.view.View;

public final class WingStartClickListener implements View.OnClickListener
{
    public final WingActivity activity;

    public WingStartClickListener(WingActivity instance) {
        activity = instance;
    }

    @Override
    public void onClick(View v) {
        activity.new WingTask().execute();
    }
}
