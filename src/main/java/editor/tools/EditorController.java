/*
 * Ties a photo editor view to its brush drawing view. It registers itself as the brush view's
 * change listener and records added brush views while trimming the redo list. It can also wipe all
 * strokes and snapshot the whole editor view into a bitmap cropped to its non-transparent pixels.
 * The Builder takes the brush and GL views from the editor view, and the constructor needs the
 * brush view to be non-null.
 */
package editor.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import app.clicks.MultiCallback;

import com.PeldaTro.Women.FancySaree.PhotoShoot.Editor.PhotoEditorView;

import java.util.ArrayList;

import gl.GlFilterView;

/**
 * Holds logic tied to the {@link PhotoEditorView}, like tracking added brush views,
 * keeping the {@link EditorListener} and converting the view to a {@link Bitmap}
 */
public final class EditorController implements BrushViewChangeListener {

    public final Context context;
    public final PhotoEditorView photoEditorView;
    public final BrushDrawingView brushView;
    public final GlFilterView glView;

    //Helper
    public final ArrayList<BrushDrawingView> addedViews;
    /**
     * Only ever shrunk here: onViewAdded drops its last entry.
     */
    public final ArrayList<View> redoViews;

    /**
     * Only checked for null in onViewAdded, where it gates the log line; it is not invoked here.
     */
    public EditorListener listener;

    public EditorController(Builder builder) {
        this.context = builder.context;
        this.photoEditorView = builder.editorView;
        this.brushView = builder.brushView;
        this.glView = builder.glView;

        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Registers this controller on the brush view without a null check, so a builder whose
        // brush view is null fails here.
        brushView.setBrushViewChangeListener(this);
        addedViews = new ArrayList<>();
        redoViews = new ArrayList<>();
    }

    /**
     * Clears all drawn paths from the brush view
     */
    public void clearAll() {
        // Empties the stroke, redo and in-progress point lists, then erases the canvas bitmap with
        // CLEAR mode so old pixels do not linger; invalidate redraws the now-empty view.
        if (brushView != null) {
            brushView.drawnPaths.clear();
            brushView.redoPaths.clear();
            brushView.currentPoints.clear();
            Canvas drawCanvas = brushView.drawCanvas;
            if (drawCanvas != null) {
                drawCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            }
            brushView.invalidate();
        }
    }

    /**
     * Records a newly added brush view, dropping the latest redo entry, and logs it
     * when a listener is set
     */
    public void onViewAdded(BrushDrawingView brushDrawingView) {
        // A new view removes only the most recent redo entry, not the whole redo list.
        if (redoViews.size() > 0) {
            redoViews.remove(redoViews.size() - 1);
        }

        addedViews.add(brushDrawingView);
        if (listener != null) {
            int size = addedViews.size();
            Log.d("PhotoEditorActivity",
                    "onAddViewListener() called with: viewType = [BRUSH_DRAWING], numberOfAddedViews = [" + size + "]");
        }
    }



    /**
     * Draws the editor view into a bitmap and passes the part holding non-transparent
     * pixels to {@code callback}
     *
     * @param callback receives the cropped bitmap
     */
    @SuppressLint("StaticFieldLeak")
    public void cropToContent(@NonNull final MultiCallback callback) {

        // The view must already be laid out, because Bitmap.createBitmap throws for a zero width
        // or height; ARGB_8888 keeps alpha, so undrawn areas stay transparent for the scans below.
        final Bitmap snapshot = Bitmap.createBitmap(photoEditorView.getWidth(), photoEditorView.getHeight(),
                Bitmap.Config.ARGB_8888);
        photoEditorView.draw(new Canvas(snapshot));


        final Bitmap bmp = snapshot;
        final int width = bmp.getWidth();
        final int height = bmp.getHeight();

        // These defaults cover the whole image, so a fully transparent snapshot is passed on
        // uncropped.
        int right = width;
        int left = 0;
        int top = 0;
        int bottom = height;
        int[] pixels = new int[width * height];
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);

        // Left edge: the first column, scanning left to right, that holds any non-transparent
        // pixel.
        loop:
        for(int x=0; x<width; ++x) {
            for(int y=0; y<height; ++y) {
                if(pixels[x+(y*width)] != Color.TRANSPARENT) {
                    left = x;
                    break loop;
                }
            }
        }

        // Top edge: only columns from left onward are searched, since nothing lies to the left of
        // it.
        loop:
        for(int y=0; y<height; ++y) {
            for(int x=left; x<width; ++x) {
                if(pixels[x+(y*width)] != Color.TRANSPARENT) {
                    top = y;
                    break loop;
                }
            }
        }

        // Right and bottom are exclusive bounds, hence the +1; both scans stop at left and top,
        // which already bound the content.
        loop:
        for(int x=width-1; x>=left; --x) {
            for(int y=height-1; y>=top; --y) {
                if(pixels[x+(y*width)] != Color.TRANSPARENT) {
                    right = x + 1;
                    break loop;
                }
            }
        }

        loop:
        for(int y=height-1; y>=top; --y) {
            for(int x=width-1; x>=left; --x) {
                if(pixels[x+(y*width)] != Color.TRANSPARENT) {
                    bottom = y + 1;
                    break loop;
                }
            }
        }

        // Example: a 4x3 snapshot whose only opaque pixel is at (1,2) gives left 1, top 2, right 2
        // and bottom 3, so a 1x1 bitmap taken at (1,2) reaches the callback.
        callback.onBitmapReady(Bitmap.createBitmap(bmp, left, top, right-left, bottom-top));

    }

    /**
     * Does nothing when there is no brush view.
     */
    public void setBrushDrawingMode(boolean brushDrawingMode) {
        if (brushView != null) {
            brushView.setBrushDrawingMode(brushDrawingMode);
        }
    }

    /**
     * Gathers the context and pulls the brush and GL views out of the editor view, which is what
     * the controller's constructor reads.
     */
    public static final class Builder {

        public final Context context;
        public final PhotoEditorView editorView;
        public final BrushDrawingView brushView;
        public final GlFilterView glView;

        public Builder(Context context, @NonNull PhotoEditorView photoEditorView) {
            this.context = context;
            this.editorView = photoEditorView;
            brushView = photoEditorView.getBrushDrawingView();
            glView = photoEditorView.getGLSurfaceView();

        }
    }
}
