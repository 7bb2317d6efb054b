/*
 * Toggles the background lock, with AppState.adShown as the flag. Locking shows the closed icon
 * and removes effectImage's touch listener; unlocking shows the open icon and attaches a new
 * LoggingTouchListener.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.view.View;

import app.clicks.AppState;

public final class LockToggleListener implements View.OnClickListener {


    @Override
    public void onClick(final View view) {
        if (!AppState.adShown) {
            AppState.adShown = true;

            ColorsView.backgroundLockIcon.setImageResource(R.drawable.ic_lock_white_24dp);
            ColorsView.effectImage.setOnTouchListener(null);
        } else {
            AppState.adShown = false;

            ColorsView.backgroundLockIcon.setImageResource(R.drawable.ic_lock_open_white_24dp);
            ColorsView.effectImage.setOnTouchListener(new LoggingTouchListener());
        }
    }
}
