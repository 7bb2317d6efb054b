package app.clicks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Shows the bitmap to crop at its own size and records the finger's free-hand outline over it in
 * bitmap coordinates. The view is its own touch listener, so removing that listener stops tracing.
 */
public final class CropPathView extends View implements View.OnTouchListener {
    /**
     * The traced outline; static so the crop dialog reads it after the view is gone.
     */
    public static final ArrayList points = new ArrayList();
    /**
     * Drawn at 0,0 unscaled, so touch positions are bitmap pixels.
     */
    public final Bitmap bitmap;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropPathView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        // The list is static, so a new view clears the outline left by any earlier one.
        points.clear();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5f);
        setOnTouchListener(this);
    }

    public void reset() {
        points.clear();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0f, 0f, null);
        // Draws consecutive points as lines; with fewer than two points only the bitmap shows.
        for (int i = 1; i < points.size(); i++) {
            Point from = (Point) points.get(i - 1);
            Point to = (Point) points.get(i);
            canvas.drawLine(from.x, from.y, to.x, to.y, paint);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // An up adds no point, and the outline is never closed here.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            points.add(new Point((int) event.getX(), (int) event.getY()));
            invalidate();
        }
        // Returning true keeps the move events of the gesture coming.
        return true;
    }
}
