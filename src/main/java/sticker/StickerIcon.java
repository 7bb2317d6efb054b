package sticker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import app.clicks.BaseEditorLayout;
import stickerevent.StickerIconEvent;

/**
 * A round handle drawn at one corner of the selected sticker (index 0 left-top, 1 right-top,
 * 2 left-bottom, 3 right-bottom); touches on it go to its iconEvent.
 */
public class StickerIcon extends StickerEvent implements StickerIconEvent {
    public float centerX;
    public float centerY;
    public final float radius = 30.0F;
    public final int index;
    public final String label;
    public StickerIconEvent iconEvent;

    public StickerIcon(Drawable drawable, int index, String label) {
        super(drawable);
        this.index = index;
        this.label = label;
    }

    /** The icon is drawn to fill the handle's circle, whatever the drawable's own size. */
    @Override
    public int getWidth() {
        return (int) (2 * radius);
    }

    @Override
    public int getHeight() {
        return (int) (2 * radius);
    }

    /** The circle first, then the icon drawn over it through the matrix that centres it. */
    public void drawHandle(Canvas canvas, Paint paint) {
        canvas.drawCircle(centerX, centerY, radius, paint);
        draw(canvas);
    }

    @Override
    public void onActionDown(BaseEditorLayout stickerView, MotionEvent event) {
        if (iconEvent != null) {
            iconEvent.onActionDown(stickerView, event);
        }
    }

    @Override
    public void onActionMove(BaseEditorLayout stickerView, MotionEvent event) {
        if (iconEvent != null) {
            iconEvent.onActionMove(stickerView, event);
        }
    }

    @Override
    public void onActionUp(BaseEditorLayout stickerView, MotionEvent event) {
        if (iconEvent != null) {
            iconEvent.onActionUp(stickerView, event);
        }
    }
}
