/*
 * Sizes itself to fit its picture inside the space it is offered and draws that picture into an
 * offscreen layer. A touch builds a smoothed path. On lift the path is frozen with a copy of the
 * current paint, pushed onto drawnPaths and undoStack, and redoStack is emptied. onDraw replays
 * every stored stroke over the picture inside that layer, so erasePaint's DST_OUT removes only the
 * picture's own pixels. setMosaicItem decides which of the two paints later strokes take.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Stack;

import app.clicks.BitmapUtils;
import app.editor.adapter.MosaicAdapter;
import drawing.BrushDrawing;

/**
 * Shows a picture at its aspect ratio over whatever lies behind the view. Brush strokes with
 * erasePaint cut holes in the picture so the layer behind shows through; with a pattern item
 * (type 3) strokes paint the pattern with drawPaint instead.
 */
public class MosaicView extends View {
    public Bitmap imageBitmap;
    public MosaicAdapter.MosaicItem mosaicItem;
    public final Paint erasePaint = new Paint();
    public final Paint drawPaint = new Paint();
    public int brushSize;
    public Path currentPath = new Path();
    public boolean pathStarted;
    public float lastX;
    public float lastY;
    public final Stack<BrushDrawing.LinePath> drawnPaths = new Stack<>();
    public final Stack<BrushDrawing.LinePath> undoStack = new Stack<>();
    public final Stack<BrushDrawing.LinePath> redoStack = new Stack<>();

    public MosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Software rendering keeps the erase paint's BlurMaskFilter in effect.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // This runs before the loop below; the loop never touches stroke width, so both paints
        // keep the 30 dp width set here.
        setBrushBitmapSize(30);
        for (Paint paint : new Paint[]{erasePaint, drawPaint}) {
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
        // A blur radius of 15 softens the rim of each cut, so the holes fade out rather than
        // ending on a hard edge.
        erasePaint.setMaskFilter(new BlurMaskFilter(15.0F, BlurMaskFilter.Blur.NORMAL));
        // DST_OUT clears the layer wherever the stroke has alpha, and keeps the picture elsewhere.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageBitmap = bitmap;
        // The measured size depends on the bitmap's proportions, so a new bitmap needs a new
        // measure as well as a redraw.
        requestLayout();
        invalidate();
    }

    public void setMosaicItem(MosaicAdapter.MosaicItem item) {
        mosaicItem = item;
        // Only type 3 sets a shader. Other types leave drawPaint unchanged, and currentPaint uses
        // erasePaint for them anyway.
        if (item.mosaicType == 3) {
            Bitmap pattern = BitmapFactory.decodeResource(getResources(), item.altIconRes);
            // REPEAT tiles the pattern in both directions from the view's origin, so a stroke
            // anywhere picks up the pattern.
            drawPaint.setShader(new BitmapShader(pattern, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        }
    }

    /** Brush width in dp; both paints take it. */
    public void setBrushBitmapSize(int size) {
        brushSize = BitmapUtils.dpToPx(getContext(), size);
        erasePaint.setStrokeWidth(brushSize);
        drawPaint.setStrokeWidth(brushSize);
    }

    public Paint currentPaint() {
        // With no item chosen yet, strokes erase.
        return mosaicItem != null && mosaicItem.mosaicType == 3 ? drawPaint : erasePaint;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (imageBitmap == null || maxWidth == 0 || maxHeight == 0) {
            // Without a bitmap, or with a zero-size spec, the default measuring is used.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The smaller ratio makes the picture fit both ways. For example, 1080x1500 offered for a
        // 2000x1000 bitmap gives min(0.54, 1.5) = 0.54, so the view measures 1080x540.
        float scale = Math.min(maxWidth / (float) imageBitmap.getWidth(), maxHeight / (float) imageBitmap.getHeight());
        setMeasuredDimension(Math.round(imageBitmap.getWidth() * scale), Math.round(imageBitmap.getHeight() * scale));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (imageBitmap == null) {
            return;
        }
        // The cuts go into this offscreen layer. Without it, DST_OUT would also clear whatever the
        // canvas already holds under the view.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawBitmap(imageBitmap, null, new RectF(0, 0, getWidth(), getHeight()), null);
        for (BrushDrawing.LinePath linePath : drawnPaths) {
            canvas.drawPath(linePath.path, linePath.paint);
        }
        // The stroke still under the finger is drawn live with the paint that it will be saved
        // with.
        if (pathStarted) {
            canvas.drawPath(currentPath, currentPaint());
        }
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // getAction is not masked, so second-finger events fall to default and are not consumed.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new Path();
                currentPath.moveTo(x, y);
                pathStarted = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // The previous point acts as the control point and the midpoint is the end, which
                // smooths jagged input. With last (10,10) and now (20,30), the curve ends at
                // (15,20).
                currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
                currentPath.lineTo(x, y);
                // The paint is copied so that later changes to width, cap or shader leave finished
                // strokes as drawn.
                BrushDrawing.LinePath linePath = new BrushDrawing.LinePath(currentPath, new Paint(currentPaint()));
                drawnPaths.push(linePath);
                undoStack.push(linePath);
                // A new stroke makes any undone strokes unreachable, so redo history is dropped.
                redoStack.clear();
                currentPath = new Path();
                pathStarted = false;
                break;
            default:
                return false;
        }
        // Every handled event records its point as the next quadTo control point.
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
