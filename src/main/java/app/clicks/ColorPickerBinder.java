/*
 * Implements EditableSticker.ColorSelectListener by holding a ColorsView and an EditableSticker;
 * its body declares only those two fields and the constructor.
 */
package app.clicks;

import app.photo.crop.EditableSticker;

import com.PeldaTro.Women.FancySaree.PhotoShoot.ColorsView;

public final class ColorPickerBinder implements EditableSticker.ColorSelectListener {
    public final ColorsView view;
    public final EditableSticker selector;

    public ColorPickerBinder(ColorsView view, EditableSticker selector) {
        this.view = view;
        this.selector = selector;
    }
}
