package sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.NonNull;

/**
 * One element placed over the photo: drawn through its matrix, which holds its move, scale, turn
 * and flip.
 */
public abstract class DrawableElement {
    /**
     * Final, so the object is never swapped; setMatrix copies values into it.
     */
    public final Matrix matrix = new Matrix();
    public boolean flippedHorizontally;
    public boolean flippedVertically;
    public boolean showBorder = true;

    public abstract void draw(@NonNull Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    @NonNull
    public abstract DrawableElement setAlpha(int alpha);

    public abstract int getAlpha();

    public abstract void release();

    public DrawableElement setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
        return this;
    }

    /** The centre in the element's own (unmapped) coordinates. */
    public void computeCenterPoint(PointF point) {
        // Halved as floats so odd sizes keep the half pixel: 5 wide gives 2.5.
        point.set(getWidth() / 2f, getHeight() / 2f);
    }
}
