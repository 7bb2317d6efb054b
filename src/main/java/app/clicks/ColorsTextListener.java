package app.clicks;

import com.PeldaTro.Women.FancySaree.PhotoShoot.ColorsView1;

import app.photo.crop.EditableSticker;

/**
 * Pairs a ColorsView1 with one EditableSticker layer and declares no methods of its own.
 */
public final class ColorsTextListener implements EditableSticker.ColorSelectListener {
    public final ColorsView1 view;
    public final EditableSticker layer;

    public ColorsTextListener(ColorsView1 view, EditableSticker layer) {
        this.view = view;
        this.layer = layer;
    }
}
