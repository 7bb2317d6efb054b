package app.clicks;

import com.PeldaTro.Women.FancySaree.PhotoShoot.landframes;

import app.photo.crop.EditableFrame;

/**
 * Holds the landframes screen and the frame it was made for, and declares no callback methods of
 * its own.
 */
public final class LandframeEditListener implements EditableFrame.FrameEditCallback {
    public final landframes landframes;
    public final EditableFrame frame;

    public LandframeEditListener(landframes landframes, EditableFrame frame) {
        this.landframes = landframes;
        this.frame = frame;
    }
}
