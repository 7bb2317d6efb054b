/*
 * Accepts touches only while brushDrawMode is on. ACTION_DOWN starts a Path and puts one or two
 * LinePaths sharing it into currentPoints. MOVE extends the shared path. UP or CANCEL copies
 * currentPoints as one group onto drawnPaths and undoStack, clears redoStack and reports to the
 * listener. onDraw clears drawBitmap, replays drawnPaths and then the stroke in progress, and
 * shows the bitmap. Each stroke keeps its own copy of drawPaint, so size and colour changes affect
 * only strokes begun afterwards.
 */
package editor.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Free-hand layer over the photo. Each finger stroke is one undo group: a single path in paint
 * mode (drawType 1), a coloured glow plus a white core in neon mode (2). drawType 4 erases with
 * drawPaint as EraserSizeSeekListener sets it. Strokes are drawn into drawCanvas, a bitmap the size
 * of the view, so erasing clears earlier strokes only.
 */
public class BrushDrawingView extends View {

    public boolean brushDrawMode;
    public int drawType = 1;
    public float brushSize = 20f;
    public float eraserSize = 50f;
    public final Paint drawPaint = new Paint();
    public Bitmap drawBitmap;
    public Canvas drawCanvas;
    public BrushViewChangeListener changeListener;

    public final Stack<LinePath> drawnPaths = new Stack<>();
    public final Stack<LinePath> redoPaths = new Stack<>();
    public final ArrayList<LinePath> currentPoints = new ArrayList<>();
    /**
     * Each entry is one stroke's one or two LinePaths, so one undo removes a whole neon stroke.
     */
    public final Stack<List<LinePath>> undoStack = new Stack<>();
    public final Stack<List<LinePath>> redoStack = new Stack<>();
    public Path currentPath;

    public BrushDrawingView(Context context) {
        super(context);
        drawPaint.setAntiAlias(true);
        drawPaint.setDither(true);
        drawPaint.setColor(Color.BLACK);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        drawPaint.setStrokeWidth(brushSize);
    }

    /** 1 paints, 2 draws neon; either ends erasing. */
    public void setDrawMode(int mode) {
        drawType = mode;
        // Clears any eraser transfer mode left on the shared paint.
        drawPaint.setXfermode(null);
        // Gives back the brush width after an eraser width was in use.
        drawPaint.setStrokeWidth(brushSize);
    }

    public void setBrushDrawingMode(boolean brushDrawMode) {
        this.brushDrawMode = brushDrawMode;
        if (brushDrawMode) {
            // Turning the mode off leaves the view visible; only touches stop.
            setVisibility(VISIBLE);
        }
    }

    public void setBrushSize(float size) {
        brushSize = size;
        // In erase mode the paint's width is the eraser's, so brushSize is only stored here until
        // setDrawMode applies it.
        if (drawType != 4) {
            drawPaint.setStrokeWidth(size);
        }
    }

    public void setBrushEraserSize(float size) {
        // Only stored; drawPaint is not changed here.
        eraserSize = size;
    }

    public void setBrushColor(int color) {
        drawPaint.setColor(color);
    }

    public void setBrushViewChangeListener(BrushViewChangeListener listener) {
        changeListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bitmap is remade on each size change, and strokes survive because onDraw replays
        // them. A zero side is skipped because createBitmap rejects it.
        if (w > 0 && h > 0) {
            drawBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            drawCanvas = new Canvas(drawBitmap);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing can be drawn until the first non-zero size has made drawCanvas.
        if (drawCanvas == null) {
            return;
        }
        // The bitmap is wiped before the replay, or each frame would stack strokes on the last.
        // Drawing into it rather than the view's canvas keeps erasing to strokes only.
        drawCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        for (LinePath linePath : drawnPaths) {
            drawCanvas.drawPath(linePath.brushPath.path, linePath.brushPath.paint);
        }
        for (LinePath linePath : currentPoints) {
            drawCanvas.drawPath(linePath.brushPath.path, linePath.brushPath.paint);
        }
        canvas.drawBitmap(drawBitmap, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets touches reach views below while drawing is off.
        if (!brushDrawMode) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        // Masked actions send second-finger events to default, which declines them.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new Path();
                currentPath.moveTo(x, y);
                currentPoints.clear();
                if (drawType == 2) {
                    Paint glow = new Paint(drawPaint);
                    // The blur radius equals the brush width, so a 20 px brush gets a glow
                    // reaching about 20 px beyond its edge.
                    glow.setMaskFilter(new BlurMaskFilter(brushSize, BlurMaskFilter.Blur.NORMAL));
                    Paint core = new Paint(drawPaint);
                    core.setColor(Color.WHITE);
                    // The core is a third of the width: 20 gives about 6.67.
                    core.setStrokeWidth(brushSize / 3f);
                    // Both LinePaths share currentPath, so each lineTo grows the glow and core
                    // together.
                    currentPoints.add(new LinePath(new BrushPath(currentPath, glow)));
                    currentPoints.add(new LinePath(new BrushPath(currentPath, core)));
                } else {
                    currentPoints.add(new LinePath(new BrushPath(currentPath, new Paint(drawPaint))));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Guards against a MOVE that arrives without a DOWN first.
                if (currentPath != null) {
                    currentPath.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentPath == null) {
                    break;
                }
                currentPath.lineTo(x, y);
                // A copy is needed because currentPoints is cleared below, while the group must
                // outlive it.
                List<LinePath> stroke = new ArrayList<>(currentPoints);
                drawnPaths.addAll(stroke);
                undoStack.push(stroke);
                redoStack.clear();
                currentPoints.clear();
                currentPath = null;
                if (changeListener != null) {
                    ((EditorController) changeListener).onViewAdded(this);
                }
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    /** One drawn path with the paint it was drawn with. */
    public static final class BrushPath {
        public final Path path;
        public final Paint paint;

        public BrushPath(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }

    public static final class LinePath {
        public final BrushPath brushPath;

        public LinePath(BrushPath brushPath) {
            this.brushPath = brushPath;
        }
    }
}
