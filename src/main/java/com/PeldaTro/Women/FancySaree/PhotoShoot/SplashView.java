/*
 * An ImageView drawn through a matrix that can be fitted, zoomed about its centre or pinched, and
 * that also serves as the paint target of the splash brush. updateBitmap binds the shown bitmap
 * and a Canvas on it, refresh builds the brush shader from colorBitmap, and resetView, applyScale
 * and redraw keep viewMatrix, currentScale and the image matrix in step. onDraw overlays the
 * stroke path, cursor and magnifier only while isDrawing is true, using fields that no method here
 * fills in.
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
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * SplashLayout's photo: SplashLayout.processedBitmap shown through viewMatrix, painted by
 * SplashTouchListener with brushPaint, whose shader is colorBitmap. touchMode 0 paints, 1 moves,
 * 2 is a pinch begun while painting. A magnifier shows the finger's area while painting.
 */
public class SplashView extends ImageView {
    /**
     * Static, so it holds the x-scale of whichever SplashView last changed its matrix;
     * matrixValues[0] equals the zoom only while the matrix has no rotation.
     */
    public static float currentScale = 1.0f;
    public final ScaleGestureDetector gestureDetector;
    public final Matrix viewMatrix = new Matrix();
    /**
     * Scratch array for Matrix.getValues; index 0 is the x-scale.
     */
    public final float[] matrixValues = new float[9];
    public float scale = 1.0f;
    public int touchMode, pointerCount, lastPointerCount, brushSize = 40;
    public PointF touchPoint = new PointF();
    public final PointF lastPoint = new PointF(), downPoint = new PointF();
    public float bitmapX, bitmapY;
    public boolean isDrawing, magnifierSwapped;
    public Bitmap colorBitmap;
    public Canvas bitmapCanvas;
    public final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path cursorPath = new Path(), bitmapPath = new Path(), screenPath = new Path();
    public ArrayList<PointF> pathPoints = new ArrayList<>();
    public final RectF magnifierRect = new RectF(0, 0, 200, 200);
    public final float magnifierThreshold = 200;
    public final Paint magnifierPaint = new Paint(Paint.FILTER_BITMAP_FLAG), magnifierBackgroundPaint = new Paint();
    public final Canvas magnifierCanvas;
    /**
     * 200×200, the same size as magnifierRect; magnifierCanvas draws into it.
     */
    private final Bitmap magnifierBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
    private final Matrix fitMatrix = new Matrix();
    private final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setColor(Color.WHITE);
        magnifierBackgroundPaint.setColor(Color.WHITE);
        magnifierCanvas = new Canvas(magnifierBitmap);
        gestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Only mode 0 changes: a pinch begun in move mode stays mode 1. Clearing isDrawing
                // hides the unfinished stroke overlay.
                if (touchMode == 0) touchMode = 2;
                isDrawing = false;
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each factor is relative to the previous scale event, so post-multiplying
                // compounds them: two steps of 1.1 give 1.21. Only viewMatrix changes here, so
                // redraw() must follow for the zoom to show.
                viewMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                viewMatrix.getValues(matrixValues);
                // For example, a fitted scale of 0.5 pinched by a factor of 2 reads back as 1.0.
                currentScale = matrixValues[0];
                return true;
            }
        });
    }

    /** Shows SplashLayout.processedBitmap and paints on it from now on. */
    public void updateBitmap() {
        setImageBitmap(SplashLayout.processedBitmap);
        // The Canvas draws straight into processedBitmap, so that bitmap must be mutable;
        // processBitmap creates it that way.
        bitmapCanvas = new Canvas(SplashLayout.processedBitmap);
    }

    /** Fits the photo to the view again. */
    public void resetView() {
        // Before layout the width is 0 and there is nothing to fit to; onSizeChanged calls this
        // again once a size exists.
        if (getDrawable() == null || getWidth() == 0) return;
        // CENTER scales uniformly to fit inside the view and centres the result: a 1000×500 photo
        // in a 500×500 view gets scale 0.5 and is shifted down by 125.
        fitMatrix.setRectToRect(new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        viewMatrix.set(fitMatrix);
        viewMatrix.getValues(matrixValues);
        currentScale = matrixValues[0];
    }

    /** Zooms the fitted photo by scale about the view's centre. */
    public void applyScale() {
        // Starts again from fitMatrix each time, so scale is absolute rather than cumulative:
        // scale 2 on a fit of 0.5 always gives currentScale 1.0, however often this is called.
        viewMatrix.set(fitMatrix);
        viewMatrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        viewMatrix.getValues(matrixValues);
        currentScale = matrixValues[0];
    }

    public void redraw() {
        // setImageMatrix takes effect only because the constructor set ScaleType.MATRIX.
        setImageMatrix(viewMatrix);
        invalidate();
    }

    /** The brush paints colorBitmap from now on. */
    public void refresh() {
        // CLAMP repeats the edge pixels beyond the bitmap; when colorBitmap is the same size as
        // processedBitmap, a stroke takes each pixel's colour from the same position in
        // colorBitmap.
        brushPaint.setShader(new BitmapShader(colorBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Refits on every size change, which discards any zoom or pinch applied before.
        resetView();
        redraw();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isDrawing) return;
        // Drawn on the view's canvas without viewMatrix, so screenPath must already be in view
        // coordinates.
        canvas.drawPath(screenPath, brushPaint);
        canvas.drawPath(cursorPath, cursorPaint);
        // The magnifier sits in the top-left corner, or in the top-right corner when
        // magnifierSwapped is set.
        canvas.drawBitmap(magnifierBitmap, magnifierSwapped ? getWidth() - magnifierRect.width() : 0, 0, null);
    }
}
