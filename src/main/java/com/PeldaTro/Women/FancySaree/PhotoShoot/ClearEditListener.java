/*
 * Click handler that takes whichever of ColorsView's two active stickers exist out of edit mode;
 * ColorsView attaches it to the background image, so a tap there deselects stickers.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.view.View;

import app.photo.crop.EditableSticker;
import app.photo.crop.StickerView;

public final class ClearEditListener implements View.OnClickListener {
    @Override
    public void onClick(final View view) {
        final EditableSticker eView = ColorsView.activeSticker;
        if (eView != null)
            eView.setInEdit(false);
        final StickerView cView = ColorsView.activeBitmapSticker;
        if (cView != null)
            cView.setInEdit(false);
    }
}
