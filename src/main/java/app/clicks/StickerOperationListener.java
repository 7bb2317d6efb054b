/*
 * Callbacks for one ImageSticker that keep ColorsView1's static sticker list and edit state in
 * order. Selecting a sticker moves it to the end of stickerViews unless it is already last.
 * Removal drops it from the list and from effectImageView's parent, but only while the active text
 * view is in edit mode. A change clears edit mode on the previous active views and hands it to the
 * new sticker.
 */
package app.clicks;

import android.view.View;
import android.view.ViewGroup;

import app.photo.crop.EditableSticker;
import app.photo.crop.ImageSticker;

import com.PeldaTro.Women.FancySaree.PhotoShoot.ColorsView1;

import java.util.ArrayList;

public final class StickerOperationListener implements ImageSticker.OperationListener {
    public final ImageSticker layer;

    public StickerOperationListener(ImageSticker layer) {
        this.layer = layer;
    }

    @Override
    public final void onRemove() {
        if (ColorsView1.activeTextView.inEdit) {
            ColorsView1.stickerViews.remove(layer);
            ((ViewGroup) ColorsView1.effectImageView.getParent()).removeView(layer);
        }
    }

    @Override
    public final void onSelected(ImageSticker layer) {
        ArrayList<View> stickerViews = ColorsView1.stickerViews;
        int selectedIndex = stickerViews.indexOf(layer);
        // In a list of three, index 2 returns here and index 0 is moved to the end.
        if (selectedIndex == stickerViews.size() - 1) {
            return;
        }
        ArrayList<View> stickerViews2 = ColorsView1.stickerViews;
        ImageSticker removed = (ImageSticker) stickerViews2.remove(selectedIndex);
        ArrayList<View> stickerViews3 = ColorsView1.stickerViews;
        stickerViews3.add(stickerViews3.size(), removed);
    }

    @Override
    public final void onStickerChanged(ImageSticker sticker) {
        EditableSticker cached;
        if (((cached = ColorsView1.activeStickerView) != null)) {
            cached.setInEdit(false);
        }
        ColorsView1.activeTextView.setInEdit(false);
        ColorsView1.activeTextView = sticker;
        sticker.setInEdit(true);
    }
}
