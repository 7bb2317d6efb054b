/*
 * Works as a sticker icon that reacts only on release. It maps the picked sticker's local centre
 * to the screen through its matrix. It then shifts the sticker along x only, so that centre lands
 * on the view's vertical midline. For example, in a 1000-pixel-wide view, a centre at x 300 moves
 * right by 200.
 */
package align;

import android.view.MotionEvent;

import app.clicks.BaseEditorLayout;
import sticker.DrawableElement;
import stickerevent.StickerIconEvent;

/**
 * Centres the selected sticker horizontally in the view when its align handle is let go.
 */
public class AlignIconEvent implements StickerIconEvent {

    @Override
    public void onActionDown(BaseEditorLayout stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(BaseEditorLayout stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(BaseEditorLayout stickerView, MotionEvent event) {
        DrawableElement sticker = stickerView.handlingSticker;
        if (sticker != null) {
            float[] center = {sticker.getWidth() / 2f, sticker.getHeight() / 2f};
            sticker.matrix.mapPoints(center);
            sticker.matrix.postTranslate(stickerView.getWidth() / 2f - center[0], 0);
            stickerView.invalidate();
        }
    }
}
