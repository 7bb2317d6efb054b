package remove;

import android.view.MotionEvent;

import app.clicks.BaseEditorLayout;
import stickerevent.StickerIconEvent;

/**
 * Takes the selected sticker off the picture when its delete handle is let go.
 */
public class DeleteIconEvent implements StickerIconEvent {

    /**
     * Press and drag do nothing, so the sticker goes only on release.
     */
    @Override
    public void onActionDown(BaseEditorLayout stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(BaseEditorLayout stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(BaseEditorLayout stickerView, MotionEvent event) {
        // Removes whichever sticker is current at release.
        stickerView.removeCurrentSticker();
    }
}
