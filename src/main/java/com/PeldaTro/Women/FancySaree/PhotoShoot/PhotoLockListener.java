/*
 * Switches ColorsView's labels to photo mode, which photoLockButton and photoOptions read to act
 * on the photo instead of stickers. It then shows the lock panel and shows the closed lock icon
 * only when AppState.maxHeight is 1.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.view.View;

import app.clicks.AppState;

public final class PhotoLockListener implements View.OnClickListener {
    @Override
    public final void onClick(final View view) {
        ColorsView.lockLabel.setText("Photo Lock");
        ColorsView.opacityLabel.setText("Foto Opacity");
        ColorsView.lockScrollView.setVisibility(View.VISIBLE);
        ColorsView.opacityScrollView.setVisibility(View.GONE);
        ColorsView.secondaryScrollView.setVisibility(View.GONE);
        if (AppState.maxHeight == 1)
            ColorsView.photoLockIcon.setImageResource(R.drawable.ic_lock_white_24dp);
        else
            ColorsView.photoLockIcon.setImageResource(R.drawable.ic_lock_open_white_24dp);
    }
}
