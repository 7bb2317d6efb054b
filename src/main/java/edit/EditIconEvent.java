package edit;

import android.view.MotionEvent;
import android.widget.Toast;

import java.lang.ref.WeakReference;

import app.clicks.BaseEditorLayout;
import stickerevent.StickerIconEvent;

/**
 * The edit handle opens the selected sticker for editing, as a double tap on it does. Also holds
 * the editor's one shared toast and the activity it was made for.
 */
public class EditIconEvent implements StickerIconEvent {
    /**
     * Weak, so holding the activity here does not keep it alive once it is gone.
     */
    public static WeakReference contextRef;
    /**
     * Shared by the whole editor, so one toast can replace the last one.
     */
    public static Toast toast;

    /**
     * Only the release of the handle acts. Press and drag do nothing.
     */
    @Override
    public void onActionDown(BaseEditorLayout stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(BaseEditorLayout stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(BaseEditorLayout stickerView, MotionEvent event) {
        // Does nothing when no listener is set or no sticker is selected.
        if (stickerView.onStickerOperationListener != null && stickerView.handlingSticker != null) {
            stickerView.onStickerOperationListener.onDoubleTap(stickerView.handlingSticker);
        }
    }
}
