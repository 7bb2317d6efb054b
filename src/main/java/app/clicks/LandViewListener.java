package app.clicks;

import app.photo.crop.StickerLayer;
import com.PeldaTro.Women.FancySaree.PhotoShoot.landView;

/**
 * Links a landView to the StickerLayer whose listener it serves.
 */
public final class LandViewListener implements StickerLayer.Listener {

    public final landView view;
    public final StickerLayer owner;

    public LandViewListener(landView landView, StickerLayer layer) {
        this.view = landView;
        this.owner = layer;
    }
}
