/*
 * Keeps an editable ARGB copy of SplashActivity.splashData in bitmap, replays
 * SplashActivity.loadedItems onto it in reset, and draws it through matrix, which rebuild fits and
 * centres in the view. Touches are mapped back through the inverse of matrix into picture pixels,
 * so each Stroke path is stored in picture coordinates and is painted straight into bitmap. A
 * finished stroke is added to SplashActivity.pendingItems. rebuild reads bitmap, so reset must run
 * first, and rebuild needs a laid-out view; touches are ignored until start and after pause.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.SplashActivity;

/**
 * Colour splash over SplashActivity's picture: the grey picture, with strokes that bring back the
 * colour (frameState 1) or the grey (frameState 2). frameState 3 moves the zoom centre; 0 only shows.
 */
public class SplashView extends View {
    /** Opacity of the strokes. */
    public float progress = 1.0f;
    /**
     * Zoom that applyScale sets on the view, around the pivot that frameState 3 touches place.
     */
    public float scale = 1.0f;
    public int frameState = 1;
    public Bitmap bitmap;
    /**
     * Gates onTouchEvent; start and pause set it.
     */
    private boolean running;
    /**
     * The path under the finger, null between strokes: ACTION_DOWN creates it and ACTION_UP hands
     * it to pendingItems.
     */
    private Stroke stroke;
    /**
     * Maps picture pixels to view coordinates; its inverse maps touches back.
     */
    private final Matrix matrix = new Matrix();
    /**
     * One shared paint; paintStroke sets its shader and alpha again for each stroke.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    /**
     * A path in picture pixels plus the frameState it was drawn in, so a replay in reset picks the
     * same source picture.
     */
    public static final class Stroke {
        public final Path path = new Path();
        public final int mode;

        public Stroke(int mode) {
            this.mode = mode;
        }
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // The width is in picture pixels, since strokes are painted into bitmap, so on screen it
        // grows or shrinks with the fit factor.
        paint.setStrokeWidth(40.0f);
    }

    /** Starts again from the grey picture with the loaded strokes on it. */
    public void reset() {
        // copy gives a mutable bitmap to paint on, while splashData stays grey for the mode 2
        // shader.
        bitmap = SplashActivity.splashData.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        for (Stroke item : SplashActivity.loadedItems) {
            paintStroke(canvas, item);
        }
    }

    /** Fits the picture into the view. */
    public void rebuild() {
        // Example: a 1000x500 picture in a 500x500 view gives fit min(0.5, 1) = 0.5, so it shows
        // as 500x250 and is moved down by (500 - 250) / 2 = 125.
        float fit = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        matrix.setScale(fit, fit);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * fit) / 2, (getHeight() - bitmap.getHeight() * fit) / 2);
    }

    public void start() {
        running = true;
    }

    public void pause() {
        running = false;
    }

    /** Drops the stroke being drawn. */
    public void release() {
        stroke = null;
    }

    public void refresh() {
        invalidate();
    }

    public void applyScale() {
        setScaleX(scale);
        setScaleY(scale);
    }

    private void paintStroke(Canvas canvas, Stroke item) {
        // Mode 1 samples the colour picture, any other mode the grey one; the shader has no
        // matrix, so source pixel (x, y) lands on bitmap pixel (x, y), which needs both pictures
        // the size of bitmap.
        Bitmap source = item.mode == 1 ? SplashActivity.splashSource : SplashActivity.splashData;
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // progress 1 gives alpha 255, progress 0.5 gives 127.
        paint.setAlpha((int) (255 * progress));
        canvas.drawPath(item.path, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, matrix, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch go on to other views.
        if (!running || frameState == 0 || bitmap == null) {
            return false;
        }
        // Only the pivot moves, so the next applyScale zooms around the touched point; nothing is
        // painted.
        if (frameState == 3) {
            setPivotX(event.getX());
            setPivotY(event.getY());
            return true;
        }
        float[] point = {event.getX(), event.getY()};
        // Example: with fit 0.5 and the picture moved down 125, a touch at (100, 225) maps to
        // picture pixel (200, 200).
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        inverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stroke = new Stroke(frameState);
                stroke.path.moveTo(point[0], point[1]);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (stroke == null) {
                    break;
                }
                stroke.path.lineTo(point[0], point[1]);
                // At each move the whole path so far is painted again into bitmap.
                paintStroke(new Canvas(bitmap), stroke);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    SplashActivity.pendingItems.add(stroke);
                    SplashActivity.savedItems.clear();
                    stroke = null;
                }
                break;
        }
        invalidate();
        return true;
    }
}
