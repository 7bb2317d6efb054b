package app.clicks;

import app.photo.crop.EditableSticker;
import com.PeldaTro.Women.FancySaree.PhotoShoot.landView;

/**
 * Links a landView to the text bubble whose listener it serves.
 */
public final class LandViewListener implements EditableSticker.ColorSelectListener {

    public final landView view;
    public final EditableSticker owner;

    public LandViewListener(landView landView, EditableSticker layer) {
        this.view = landView;
        this.owner = layer;
    }
}
