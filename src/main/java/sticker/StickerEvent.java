/*
 * Wraps a drawable as a placeable element. The constructor pins its bounds to the intrinsic size,
 * and draw paints it through the element's matrix, so its width, height and alpha all come
 * straight from the drawable.
 */
package sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * An element that shows a drawable (a sticker picture) at its intrinsic size.
 */
public class StickerEvent extends DrawableElement {
    public Drawable drawable;

    public StickerEvent(Drawable drawable) {
        this.drawable = drawable;
        // A drawable paints only inside its bounds, so they start at the origin, which is the
        // point the matrix maps from.
        drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The save and restore pair keeps this element's matrix from carrying over to whatever the
        // canvas draws next.
        canvas.save();
        canvas.concat(matrix);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @NonNull
    @Override
    public DrawableElement setAlpha(int alpha) {
        drawable.setAlpha(alpha);
        return this;
    }

    @Override
    public int getAlpha() {
        return drawable.getAlpha();
    }

    @Override
    public void release() {
        drawable = null;
    }
}
