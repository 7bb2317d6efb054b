/*
 * Serves as an EditableSticker.ColorSelectListener that keeps the landframes instance and the
 * EditableSticker frame passed at construction.
 */
package app.clicks;

import com.PeldaTro.Women.FancySaree.PhotoShoot.landframes;

import app.photo.crop.EditableSticker;

public final class LandframeEditListener implements EditableSticker.ColorSelectListener {
    public final landframes landframes;
    public final EditableSticker frame;

    public LandframeEditListener(landframes landframes, EditableSticker frame) {
        this.landframes = landframes;
        this.frame = frame;
    }
}
