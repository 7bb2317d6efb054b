package app.clicks;

import com.PeldaTro.Women.FancySaree.PhotoShoot.ColorsView1;

import app.photo.crop.EditableText;

/**
 * Pairs a ColorsView1 with one EditableText layer and declares no methods of its own.
 */
public final class ColorsTextListener implements EditableText.TextLayerListener {
    public final ColorsView1 view;
    public final EditableText layer;

    public ColorsTextListener(ColorsView1 view, EditableText layer) {
        this.view = view;
        this.layer = layer;
    }
}
