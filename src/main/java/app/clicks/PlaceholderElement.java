/*
 * DrawableElement that reports zero height and zero alpha and has an empty release. setAlpha,
 * getWidth and draw throw a NullPointerException; draw does so after saving the canvas and
 * applying the element's matrix.
 */
package app.clicks;

import android.graphics.Canvas;

import androidx.annotation.NonNull;

import sticker.DrawableElement;

public final class PlaceholderElement extends DrawableElement {

    @Override
    public final int getHeight() {
        return 0;
    }

    @Override
    @NonNull
    public final DrawableElement setAlpha(int alpha) {
        throw null;
    }

    @Override
    public final int getAlpha() {
        return 0;
    }

    @Override
    public final int getWidth() {
        throw null;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void draw(@NonNull Canvas canvas) {
        canvas.save();
        canvas.concat(this.matrix);
        throw null;
    }
}
