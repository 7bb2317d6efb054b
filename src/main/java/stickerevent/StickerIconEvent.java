package stickerevent;

import android.view.MotionEvent;

import app.clicks.BaseEditorLayout;

/**
 * What a sticker's corner icon does when it is pressed, dragged and let go.
 */
public interface StickerIconEvent {
    /**
     * Each handler gets the editor view, so it can act on its current sticker.
     */
    void onActionDown(BaseEditorLayout stickerView, MotionEvent event);

    void onActionMove(BaseEditorLayout stickerView, MotionEvent event);

    void onActionUp(BaseEditorLayout stickerView, MotionEvent event);
}
