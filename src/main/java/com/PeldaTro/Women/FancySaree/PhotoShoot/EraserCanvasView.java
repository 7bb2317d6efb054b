/*
 * Edits a mutable ARGB copy of the image in place through a Canvas bound to it. onTouchEvent draws
 * strokes with a CLEAR paint or a shader paint in SRC mode, collects a lasso path for
 * setInsideCut, or starts a ThresholdTask for an auto tap. Each change first goes through
 * saveStep, which pushes a full copy onto undoList and empties redoList; swap moves copies between
 * the two lists. isProcessing blocks touches while a task runs, and onPostExecute redraws the
 * task's result onto the same bitmap.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The canvas of StickerEraseActivity. Modes: 0 zoom (touches go to the parent), 1 erase, 2 auto
 * (taps remove the touching area of a like colour), 3 lasso (cut by setInsideCut), 4 restore.
 * Brush points sit offset pixels above the finger.
 */
public class EraserCanvasView extends ImageView {

    public interface UndoRedoListener {
        void onUndoRedoChanged(boolean canUndo, boolean canRedo);
    }

    public interface ActionListener {
        void onActionCompleted(int mode);
    }

    /** The picture as it was before the last auto erase, so a new threshold can redo it. */
    public static Bitmap baseBitmap;
    public Bitmap sourceBitmap;
    public boolean isProcessing;
    public ProgressDialog loadingDialog;

    private Canvas canvas;
    /**
     * radius is the brush half-width in pixels, since strokes use radius * 2. threshold is passed
     * to clearLike. offset shifts touch points upward.
     */
    private int mode, offset, radius = 20, threshold = 30;
    private boolean toolActive = true, touching;
    private float lastX, lastY;
    private final Point lastPoint = new Point();
    private final Path lassoPath = new Path();
    private final ArrayList<Bitmap> undoList = new ArrayList<>(), redoList = new ArrayList<>();
    private final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG), cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private UndoRedoListener undoRedoListener;
    private ActionListener actionListener;

    public EraserCanvasView(Context context) {
        super(context);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setStrokeWidth(3);
        cursorPaint.setColor(Color.RED);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // Copies to a mutable ARGB_8888 bitmap because a Canvas can only draw into a mutable
        // bitmap; the caller's bitmap is not drawn on.
        sourceBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(sourceBitmap);
        baseBitmap = null;
        requestLayout();
        invalidate();
    }

    public void setMODE(int mode) {
        this.mode = mode;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void setToolActive(boolean active) {
        toolActive = active;
    }

    public void setUndoRedoListener(UndoRedoListener listener) {
        undoRedoListener = listener;
    }

    public void setActionListener(ActionListener listener) {
        actionListener = listener;
    }

    /** Cuts along the last lasso: true keeps the inside, false keeps the outside. */
    public void setInsideCut(boolean inside) {
        if (lassoPath.isEmpty()) return;
        saveStep();
        Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // INVERSE_WINDING fills everything outside the path, so clearing with it keeps the inside.
        // WINDING clears the inside and keeps the outside.
        lassoPath.setFillType(inside ? Path.FillType.INVERSE_WINDING : Path.FillType.WINDING);
        canvas.drawPath(lassoPath, clear);
        lassoPath.reset();
        invalidate();
    }

    public void undo() {
        swap(undoList, redoList);
    }

    public void redo() {
        swap(redoList, undoList);
    }

    public Bitmap getFinalBitmap() {
        return sourceBitmap == null ? null : sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    /**
     * Pushes the present state onto the other list, then repaints the popped copy into the
     * existing bitmap, so canvas stays bound to sourceBitmap. eraseColor(0) must come first
     * because drawBitmap blends: erased pixels in the restored copy would otherwise let the
     * current pixels show through.
     */
    private void swap(ArrayList<Bitmap> from, ArrayList<Bitmap> to) {
        if (from.isEmpty()) return;
        to.add(sourceBitmap.copy(Bitmap.Config.ARGB_8888, true));
        sourceBitmap.eraseColor(0);
        canvas.drawBitmap(from.remove(from.size() - 1), 0, 0, null);
        // The auto-erase base no longer matches the shown picture after undo or redo.
        baseBitmap = null;
        notifyUndoRedo();
        invalidate();
    }

    private void saveStep() {
        // Each step stores a full-size copy; because a new step empties redoList, redo is only
        // possible right after undo.
        undoList.add(sourceBitmap.copy(Bitmap.Config.ARGB_8888, true));
        redoList.clear();
        baseBitmap = null;
        notifyUndoRedo();
    }

    private void notifyUndoRedo() {
        if (undoRedoListener != null) undoRedoListener.onUndoRedoChanged(!undoList.isEmpty(), !redoList.isEmpty());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizing the view to the bitmap keeps view coordinates equal to bitmap pixels, which the
        // touch code draws with directly.
        if (sourceBitmap == null) super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        else setMeasuredDimension(sourceBitmap.getWidth(), sourceBitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas viewCanvas) {
        if (sourceBitmap == null) return;
        viewCanvas.drawBitmap(sourceBitmap, 0, 0, null);
        if (mode == 3) viewCanvas.drawPath(lassoPath, cursorPaint);
        else if (touching && mode != 2) viewCanvas.drawCircle(lastX, lastY, radius, cursorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the gesture to the parent, which is how mode 0 zooms.
        // isProcessing stops edits while the task is about to overwrite the bitmap.
        if (!toolActive || mode == 0 || sourceBitmap == null || isProcessing) return false;
        // Subtracting offset puts the brush above the fingertip; for example, with offset 100, a
        // touch at y 500 works on row 400.
        float x = event.getX(), y = event.getY() - offset;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                if (mode == 3) {
                    lassoPath.reset();
                    lassoPath.moveTo(x, y);
                } else if (mode != 2) {
                    // The undo snapshot is taken once on ACTION_DOWN, so one undo removes the
                    // whole stroke.
                    saveStep();
                    brushPaint.setStrokeWidth(radius * 2);
                    // Restore mode paints StickerEraseActivity.brushShader in SRC mode, replacing
                    // the pixels under the stroke; erase mode clears them with no shader.
                    brushPaint.setShader(mode == 4 ? StickerEraseActivity.brushShader : null);
                    brushPaint.setXfermode(new PorterDuffXfermode(mode == 4 ? PorterDuff.Mode.SRC : PorterDuff.Mode.CLEAR));
                    canvas.drawPoint(x, y, brushPaint);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 3) lassoPath.lineTo(x, y);
                else if (mode != 2) canvas.drawLine(lastX, lastY, x, y, brushPaint);
                break;
            case MotionEvent.ACTION_UP:
                touching = false;
                if (mode == 3) lassoPath.close();
                // Auto erase runs only when the lift point lies inside the bitmap, so the seed
                // pixel exists.
                if (mode == 2 && x >= 0 && y >= 0 && x < sourceBitmap.getWidth() && y < sourceBitmap.getHeight()) {
                    saveStep();
                    baseBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, false);
                    lastPoint.set((int) x, (int) y);
                    isProcessing = true;
                    new ThresholdTask(baseBitmap).execute();
                }
                // The listener hears every lift in every active mode, even when an auto tap fell
                // outside the bitmap.
                if (actionListener != null) actionListener.onActionCompleted(mode);
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    /**
     * Clears, from the given picture, the area joined to the last auto point whose colour is within
     * threshold of that point's colour on every channel, and shows the result.
     */
    public class ThresholdTask extends AsyncTask<Void, Void, Bitmap> {
        private final Bitmap base;

        public ThresholdTask(Bitmap base) {
            this.base = base;
        }

        @Override
        protected void onPreExecute() {
            loadingDialog = ProgressDialog.show(getContext(), "", "Processing...", true);
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            if (base == null) return null;
            int w = base.getWidth(), h = base.getHeight();
            int[] px = new int[w * h];
            base.getPixels(px, 0, w, 0, 0, w, h);
            TouchImageView.clearLike(px, w, h, lastPoint.x, lastPoint.y, threshold);
            return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            if (result != null) {
                // Cleared first because drawBitmap blends, and pixels the task cleared would
                // otherwise keep their old colour.
                sourceBitmap.eraseColor(0);
                canvas.drawBitmap(result, 0, 0, null);
            }
            isProcessing = false;
            if (loadingDialog != null) loadingDialog.dismiss();
            invalidate();
        }
    }
}
