/*
 * Holds a Path with two preset paints for it: a black 2-pixel stroke for outlines and a gray fill,
 * each set up once in the constructor.
 */
package app.clicks;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public final class PaintHolder {
    public final Paint strokePaint = new Paint();
    public final Paint fillPaint;
    public final Path path;

    public PaintHolder() {
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStrokeWidth(2.0F);
        strokePaint.setStyle(Paint.Style.STROKE);

        fillPaint = new Paint();
        fillPaint.setColor(Color.GRAY);
        fillPaint.setStrokeWidth(2.0F);
        fillPaint.setStyle(Paint.Style.FILL);

        path = new Path();
    }
}
