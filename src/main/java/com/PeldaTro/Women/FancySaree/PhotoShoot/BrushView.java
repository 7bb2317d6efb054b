package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The brush shown over the eraser photo while a finger is down: mode 0 none, 1 repair (green), 2
 * erase (red), 3 auto (a cross). The circle sits offset pixels above the finger, where the brush
 * works.
 */
public class BrushView extends View {
    public int mode;
    public float x, y, radius = 20, offset;
    public boolean visible;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A lifted finger or mode 0 draws nothing, so the photo is left unobstructed.
        if (!visible || mode == 0) return;
        paint.setColor(mode == 1 ? Color.GREEN : Color.RED);
        // by is the brush centre: with y 300 and offset 100 it sits at 300 - 100 = 200.
        float by = y - offset;
        if (mode == 3) {
            canvas.drawLine(x - radius, by, x + radius, by, paint);
            canvas.drawLine(x, by - radius, x, by + radius, paint);
            return;
        }
        canvas.drawCircle(x, by, radius, paint);
        // The line joins the finger to the circle's bottom edge; with no offset the finger is
        // already the centre, so none is drawn.
        if (offset != 0) canvas.drawLine(x, y, x, by + radius, paint);
    }
}
