package zoom;

import android.view.MotionEvent;

import app.clicks.BaseEditorLayout;
import stickerevent.StickerIconEvent;

/**
 * Dragging the handle scales and turns the selected sticker about its centre.
 */
public class ZoomIconEvent implements StickerIconEvent {

    @Override
    public void onActionDown(BaseEditorLayout stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(BaseEditorLayout stickerView, MotionEvent event) {
        // Each move is applied at once; press and release do nothing here.
        stickerView.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(BaseEditorLayout stickerView, MotionEvent event) {
    }
}
