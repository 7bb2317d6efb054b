/*
 * Closes the slider panel. It clears edit mode on both active stickers, hides seekBarContainer,
 * brings seekBarLayout back, and hides the blur, lock and opacity panels. ColorsView's onCreate
 * must have assigned these static views before any click.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.view.View;

import app.photo.crop.EditableSticker;
import app.photo.crop.StickerView;

public final class CloseMenuListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        final EditableSticker lView = ColorsView.activeSticker;
        if (lView != null)
            lView.setInEdit(false);
        final StickerView cView = ColorsView.activeBitmapSticker;
        if (cView != null)
            cView.setInEdit(false);
        ColorsView.seekBarContainer.setVisibility(View.GONE);
        ColorsView.seekBarLayout.setVisibility(View.VISIBLE);
        ColorsView.secondaryScrollView.setVisibility(View.INVISIBLE);
        ColorsView.lockScrollView.setVisibility(View.INVISIBLE);
        ColorsView.opacityScrollView.setVisibility(View.INVISIBLE);
    }
}
