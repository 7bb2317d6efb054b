/*
 * One instance is bound to one sticker, but every instance reads and writes the same static
 * selectedFrame, selectedEditableFrame and frameViews on landframes.
 */
package app.clicks;

import android.view.View;
import android.view.ViewGroup;

import com.PeldaTro.Women.FancySaree.PhotoShoot.landframes;

import java.util.ArrayList;

import app.photo.crop.EditableSticker;
import app.photo.crop.ImageSticker;

/**
 * Relays delete, select and reorder events from one ImageSticker into the shared static state
 * held by landframes.
 */
public final class StickerLayerListener implements ImageSticker.OperationListener {
    public final ImageSticker sticker;

    public StickerLayerListener(ImageSticker sticker) {
        this.sticker = sticker;
    }

    @Override
    public final void onRemove() {
        // A sticker is removed only while the selected frame is in edit mode; it is taken out of
        // both frameViews and the parent view of frameView.
        if (landframes.selectedFrame.inEdit) {
            ArrayList<View> frameViews = landframes.frameViews;
            frameViews.remove(this.sticker);
            ((ViewGroup) landframes.frameView.getParent()).removeView(this.sticker);
        }
    }

    @Override
    public final void onStickerChanged(ImageSticker sticker) {
        // Selection is exclusive: any editable frame and the previous image sticker leave edit
        // mode before the new sticker enters it.
        EditableSticker editableFrame = landframes.selectedEditableFrame;
        if (editableFrame != null) {
            editableFrame.setInEdit(false);
        }
        landframes.selectedFrame.setInEdit(false);
        landframes.selectedFrame = sticker;
        landframes.selectedFrame.setInEdit(true);
    }

    @Override
    public final void onSelected(ImageSticker sticker) {
        int index = landframes.frameViews.indexOf(sticker);
        // frameViews keeps the selected sticker last: with [a, b, c], selecting a gives [b, c, a],
        // and selecting c changes nothing.
        if (index == landframes.frameViews.size() - 1) {
            return;
        }
        ImageSticker top = (ImageSticker) landframes.frameViews.remove(index);
        landframes.frameViews.add(landframes.frameViews.size(), top);
    }
}
