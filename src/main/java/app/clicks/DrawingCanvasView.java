/*
 * Draws an editable copy of the given bitmap, centred in the view. On touch-down it gets a stroke
 * paint from TouchImageView.strokePaint and draws onto that copy. In magic mode, the change
 * happens on release through TouchImageView.clearLike on the copy's pixels. Each release stores a
 * full pixel snapshot and asks the SuitBlur host to refresh its undo and redo buttons. The
 * history-moved flag is static, so it is shared by every instance.
 */
package app.clicks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.SuitBlur;
import com.PeldaTro.Women.FancySaree.PhotoShoot.TouchImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * SuitBlur's sharp photo, centred over the blurred one. Mode 0 erases it (the blur shows through),
 * 1 repairs it from sourceBitmap, 2 (magic) clears the touching area of a like colour, 4 is for
 * capturing (no brush). Every finished step is kept in historyList for undo and redo.
 */
public class DrawingCanvasView extends View {
    public final String logTag = "DrawingCanvasView";
    public Bitmap sourceBitmap, editBitmap, originalBitmap;
    public int[] sourcePixels;
    /**
     * Each entry is a full width*height ARGB array; for example, a 1000x1000 bitmap costs a
     * million ints per step.
     */
    public final List<int[]> historyList = new ArrayList<>();
    /**
     * Kept in step with historyList; this class only ever adds false to it.
     */
    public final List<Boolean> flipHistory = new ArrayList<>();
    /**
     * Index of the snapshot that matches editBitmap; after addHistory it is the last one.
     */
    public int historyIndex;
    public int bitmapWidth, bitmapHeight;
    /** Set by undo, redo and reset: the next step drops the steps after historyIndex. */
    private static boolean historyMoved;
    private int mode, brushSize = 30, circleSpace, magicThreshold = 5;
    private final int left, top;
    private float x, y;
    private boolean touching;
    private Canvas canvas;
    private Paint paint;
    private final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawingCanvasView(Context context, Bitmap bitmap, int bmpWidth, int bmpHeight, int viewWidth, int viewHeight) {
        super(context);
        bitmapWidth = bmpWidth;
        bitmapHeight = bmpHeight;
        // Offsets that centre the bitmap; for example, an 800-wide bitmap in a 1080-wide view
        // gives a left offset of 140.
        left = (viewWidth - bmpWidth) / 2;
        top = (viewHeight - bmpHeight) / 2;
        sourceBitmap = bitmap;
        // Strokes go into this mutable copy, while originalBitmap stays as loaded and sourcePixels
        // holds the source's pixels.
        editBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        originalBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        sourcePixels = new int[bmpWidth * bmpHeight];
        bitmap.getPixels(sourcePixels, 0, bmpWidth, 0, 0, bmpWidth, bmpHeight);
        // The starting state is stored at index 0, so the history is never empty.
        addHistory();
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setStrokeWidth(3);
        cursorPaint.setColor(Color.RED);
    }

    public static void beginHistoryChange() {
        historyMoved = true;
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public int getMode() {
        return mode;
    }

    /** The brush width. */
    public void setEraseOffset(int size) {
        brushSize = size;
    }

    /** How far above the finger the brush works. */
    public void setCircleSpace(int space) {
        circleSpace = space;
    }

    public void setMagicThreshold(int threshold) {
        magicThreshold = threshold;
    }

    public Bitmap getCanvasBitmap() {
        return editBitmap;
    }

    private void addHistory() {
        // After undo, for example 5 snapshots with the index at 2, entries 3 and 4 are dropped, so
        // the new step becomes index 3.
        if (historyMoved && historyIndex < historyList.size()) {
            historyList.subList(historyIndex + 1, historyList.size()).clear();
            flipHistory.subList(historyIndex + 1, flipHistory.size()).clear();
        }
        historyMoved = false;
        int[] pixels = new int[bitmapWidth * bitmapHeight];
        editBitmap.getPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
        historyList.add(pixels);
        flipHistory.add(false);
        historyIndex = historyList.size() - 1;
    }

    @Override
    protected void onDraw(Canvas viewCanvas) {
        viewCanvas.drawBitmap(editBitmap, left, top, null);
        // The cursor shows only for erase and repair: a circle with a diameter of brushSize, drawn
        // circleSpace above the finger, where the brush really works.
        if (touching && mode < 2) viewCanvas.drawCircle(x, y - circleSpace, brushSize / 2f, cursorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In capture mode, returning false lets touches pass through to the views below.
        if (mode == 4) return false;
        // Converts to bitmap coordinates; brush modes also shift up by circleSpace. Example: a
        // touch at (500, 600) with left 140, top 200 and a space of 50 gives (360, 350).
        float bx = event.getX() - left, by = event.getY() - top - (mode < 2 ? circleSpace : 0);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // A new canvas over editBitmap is made at each down press, and the paint is fixed
                // then, so a brush-size change takes effect on the next stroke.
                canvas = new Canvas(editBitmap);
                paint = TouchImageView.strokePaint(mode == 1 ? 1 : 2, brushSize, sourceBitmap);
                if (mode < 2) canvas.drawPoint(bx, by, paint);
                break;
            case MotionEvent.ACTION_MOVE:
                // x and y still hold the previous event's view position and are converted the same
                // way, so each move adds one segment.
                if (mode < 2) canvas.drawLine(x - left, y - top - circleSpace, bx, by, paint);
                break;
            case MotionEvent.ACTION_UP:
                touching = false;
                if (mode == 2) {
                    // A magic release outside the bitmap leaves the pixels alone and, through this
                    // break, also skips the snapshot and the button refresh.
                    if (bx < 0 || by < 0 || bx >= bitmapWidth || by >= bitmapHeight) break;
                    int[] pixels = new int[bitmapWidth * bitmapHeight];
                    editBitmap.getPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
                    TouchImageView.clearLike(pixels, bitmapWidth, bitmapHeight, (int) bx, (int) by, magicThreshold);
                    editBitmap.setPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
                }
                // Every other release, including brush strokes, stores a snapshot.
                addHistory();
                ((SuitBlur) getContext()).updateUndoButton();
                ((SuitBlur) getContext()).updateRedoButton();
                break;
        }
        // Kept in view coordinates for the next segment and for the cursor.
        x = event.getX();
        y = event.getY();
        invalidate();
        return true;
    }
}
