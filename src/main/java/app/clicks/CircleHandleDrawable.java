/*
 * Sticker icon handle that draws over a filled circle and hands touch callbacks to an optional
 * listener. The three action callbacks pass the editor layout and event straight through when
 * listener is set and do nothing otherwise. drawHandle paints the circle at centerX, centerY with
 * the fixed radius of 30, then draws the drawable on top, so the icon sits above its circle.
 */
package app.clicks;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import sticker.StickerEvent;
import stickerevent.StickerIconEvent;

public final class CircleHandleDrawable extends StickerEvent implements StickerIconEvent {
    /**
     * Circle centre, set by callers before drawHandle; until then both stay 0 and the circle is
     * drawn at the canvas origin.
     */
    public float centerX;
    public float centerY;
    public final float radius;
    public final String label;
    public int index;
    /**
     * Optional delegate; while it is null, touches on this handle are ignored.
     */
    public StickerIconEvent listener;

    public CircleHandleDrawable(Drawable drawable, int index, String label) {
        super(drawable);
        this.radius = 30.0F;
        this.label = label;
        this.index = index;
    }

    @Override
    public final void onActionMove(BaseEditorLayout stickerView, MotionEvent event) {
        StickerIconEvent listener = this.listener;
        if (listener != null) {
            listener.onActionMove(stickerView, event);
        }
    }

    @Override
    public final void onActionUp(BaseEditorLayout stickerView, MotionEvent event) {
        StickerIconEvent listener = this.listener;
        if (listener != null) {
            listener.onActionUp(stickerView, event);
        }
    }

    @Override
    public final void onActionDown(BaseEditorLayout stickerView, MotionEvent event) {
        StickerIconEvent listener = this.listener;
        if (listener != null) {
            listener.onActionDown(stickerView, event);
        }
    }

    public final void drawHandle(Canvas canvas, Paint paint) {
        canvas.drawCircle(this.centerX, this.centerY, this.radius, paint);
        draw(canvas);
    }
}
