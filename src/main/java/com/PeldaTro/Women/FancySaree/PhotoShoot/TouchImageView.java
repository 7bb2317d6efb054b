/*
 * Shows the edited photo through an image matrix and turns touches into either view moves or brush
 * strokes. fit centres the bitmap each time the bitmap or the view size changes, which also undoes
 * any earlier pan or zoom. In brush mode, each touch point goes through the inverse matrix into
 * bitmap coordinates and is painted into canvas as the finger moves. On release the finished path
 * goes to strokeListener. replay, apply and clearLike are static and take canvas and bitmaps as
 * arguments; replay rebuilds photo from the original plus the stored paths, paints and sizes.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import java.util.ArrayDeque;
import java.util.List;

/**
 * The photo of the eraser screens (SuitEraseActivity, BGRemoverActivity). With pan on, one finger
 * moves and two fingers zoom it; with pan off, the brush of the given BrushView works on photo through
 * canvas: 1 repairs from source, 2 erases, 3 clears the touching area of a like colour
 * (within threshold). Each finished stroke goes to the StrokeListener.
 */
public class TouchImageView extends ImageView {
    public interface StrokeListener {
        /** paint is null for an auto tap, which is then replayed with the threshold given as size. */
        void onStroke(Path path, Paint paint, int size);
    }

    public BrushView brush;
    public Bitmap photo;
    public Canvas canvas;
    public Bitmap source;
    public int threshold = 30;
    public StrokeListener strokeListener;
    private boolean pan;
    private Path path;
    private Paint paint;
    /**
     * lastX and lastY hold the previous stroke point in bitmap pixels. touchX and touchY hold the
     * previous raw view position, used for panning.
     */
    private float lastX, lastY, touchX, touchY;
    /**
     * Maps bitmap pixels to view pixels. Every brush touch inverts it to go the other way.
     */
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaler;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ImageView applies setImageMatrix only in MATRIX scale type, so fit and the gestures
        // depend on this setting.
        setScaleType(ScaleType.MATRIX);
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling about the pinch focus keeps the point between the fingers in place while
                // zooming.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    public void setPan(boolean pan) {
        this.pan = pan;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    private void fit() {
        // Skipped until there is a drawable and a laid-out width. onSizeChanged calls it again
        // once the view has a size. Example: a 1000x500 bitmap in a 500x500 view scales by 0.5 to
        // 500x250 and sits 125 pixels from the top.
        if (getDrawable() == null || getWidth() == 0) return;
        matrix.setRectToRect(new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pan) {
            // Every event goes to the scaler. A translate happens only for a one-finger move while
            // no pinch is in progress. touchX and touchY are updated on every event, so each move
            // measures from the latest position.
            scaler.onTouchEvent(event);
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && !scaler.isInProgress()) {
                matrix.postTranslate(event.getX() - touchX, event.getY() - touchY);
                setImageMatrix(matrix);
            }
            touchX = event.getX();
            touchY = event.getY();
            return true;
        }
        // Returning false on ACTION_DOWN means the view gets no more events from that gesture, so
        // strokes need a brush, a brush mode other than 0 and a canvas.
        if (brush == null || brush.mode == 0 || canvas == null) return false;
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        // The offset is subtracted in view pixels before mapping, so the stroke lands above the
        // finger while the marker follows the finger. Example: offset 100 with the finger at (200,
        // 600) paints at the bitmap point under (200, 500).
        float[] p = {event.getX(), event.getY() - brush.offset};
        inverse.mapPoints(p);
        brush.x = event.getX();
        brush.y = event.getY();
        // The marker stays visible for the whole stroke and hides on ACTION_UP.
        brush.visible = event.getActionMasked() != MotionEvent.ACTION_UP;
        brush.invalidate();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path = new Path();
                path.moveTo(p[0], p[1]);
                // Auto mode keeps only the tap point and draws nothing until release.
                if (brush.mode == 3) {
                    path.lineTo(p[0], p[1]);
                } else {
                    // mapRadius turns the view radius into bitmap pixels. Example: when fit scaled
                    // the bitmap by 0.5, a radius of 20 gives a stroke width of 2 * 40 = 80.
                    paint = strokePaint(brush.mode, 2 * inverse.mapRadius(brush.radius), source);
                    canvas.drawPoint(p[0], p[1], paint);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A move with no path, as after a release, is ignored. Moves are also ignored in
                // mode 3, so the tap point stays the one the fill uses.
                if (path != null && brush.mode != 3) {
                    path.lineTo(p[0], p[1]);
                    // Each segment runs from the point stored at the end of the previous event, so
                    // drawing keeps up with the path as it grows.
                    canvas.drawLine(lastX, lastY, p[0], p[1], paint);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (path == null) break;
                if (brush.mode == 3) {
                    // The fill is applied at once, and the listener receives the threshold as size
                    // with a null paint, which lets replay repeat the fill.
                    apply(canvas, photo, path, null, threshold);
                    strokeListener.onStroke(path, null, threshold);
                } else {
                    // size is brush.radius truncated, in view pixels. The paint already carries
                    // the width in bitmap pixels.
                    strokeListener.onStroke(path, paint, (int) brush.radius);
                }
                // Clearing the path makes stray moves and releases ignored until the next
                // ACTION_DOWN.
                path = null;
                break;
        }
        lastX = p[0];
        lastY = p[1];
        invalidate();
        return true;
    }

    /** An erase stroke clears; a repair stroke paints source back (same size as the photo). */
    public static Paint strokePaint(int brushMode, float width, Bitmap source) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(width);
        // Only mode 1 uses source, which must then be non-null. CLAMP with a source the size of
        // the photo copies each pixel from the same position. SRC replaces the photo pixel with
        // it, alpha included.
        if (brushMode == 1) paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Any mode other than 1, including 2, uses CLEAR and makes the covered pixels fully
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(brushMode == 1 ? PorterDuff.Mode.SRC : PorterDuff.Mode.CLEAR));
        return paint;
    }

    /** Draws the original on the cleared photo and then every stroke again, in order. */
    public static void replay(Canvas canvas, Bitmap photo, Bitmap original, List<Path> paths, List<Paint> paints, List<Integer> sizes) {
        // Expects canvas to draw into photo. Clearing first keeps old pixels from showing through
        // transparent parts of the original. Strokes then run in their stored order, so a later
        // repair can restore what an earlier erase removed.
        photo.eraseColor(0);
        canvas.drawBitmap(original, 0, 0, null);
        for (int i = 0; i < paths.size(); i++) {
            // The three lists must have the same length and the same order. A null paint marks an
            // auto tap whose size is its threshold.
            apply(canvas, photo, paths.get(i), paints.get(i), sizes.get(i));
        }
    }

    private static void apply(Canvas canvas, Bitmap photo, Path path, Paint paint, int size) {
        if (paint != null) {
            canvas.drawPath(path, paint);
            return;
        }
        RectF at = new RectF();
        path.computeBounds(at, true);
        int w = photo.getWidth(), h = photo.getHeight();
        // The bounds of a one-point path are that point. A tap outside the bitmap does nothing.
        if (at.left < 0 || at.top < 0 || at.left >= w || at.top >= h) return;
        // Copies the whole bitmap into an int array on every auto tap. A 2000x2000 photo needs 4
        // million ints, plus a boolean of the same count in clearLike.
        int[] px = new int[w * h];
        photo.getPixels(px, 0, w, 0, 0, w, h);
        clearLike(px, w, h, (int) at.left, (int) at.top, size);
        photo.setPixels(px, 0, w, 0, 0, w, h);
    }

    /** Makes transparent the area joined to (x, y) whose colour is within threshold of its colour on each channel. */
    public static void clearLike(int[] px, int w, int h, int x, int y, int threshold) {
        // Every pixel is compared with the starting pixel's colour, not with its neighbour. Alpha
        // is not compared, but transparent pixels stop the spread. Example: with target (200, 100,
        // 50) and threshold 30, (225, 80, 60) is cleared and (240, 100, 50) is not.
        int target = px[y * w + x];
        boolean[] seen = new boolean[w * h];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        queue.add(y * w + x);
        seen[y * w + x] = true;
        while (!queue.isEmpty()) {
            int i = queue.poll();
            int c = px[i];
            if (Color.alpha(c) == 0 || Math.abs(Color.red(c) - Color.red(target)) > threshold
                    || Math.abs(Color.green(c) - Color.green(target)) > threshold
                    || Math.abs(Color.blue(c) - Color.blue(target)) > threshold) continue;
            px[i] = 0;
            // The four neighbours are left, right, up and down. -1 marks a side beyond the edge,
            // such as the left of the first column. A pixel is marked seen when it is queued, so
            // each pixel is tested at most once, even when it fails.
            int[] next = {i % w > 0 ? i - 1 : -1, i % w < w - 1 ? i + 1 : -1, i >= w ? i - w : -1, i < w * (h - 1) ? i + w : -1};
            for (int n : next) {
                if (n >= 0 && !seen[n]) {
                    seen[n] = true;
                    queue.add(n);
                }
            }
        }
    }
}
