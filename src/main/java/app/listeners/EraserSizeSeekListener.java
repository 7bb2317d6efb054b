/*
 * Seek bar listener for the eraser. Dragging sets the drawing view's eraser size and label, and
 * releasing switches the view to erase with that size.
 */
package app.listeners;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.widget.SeekBar;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

import editor.tools.BrushDrawingView;

public final class EraserSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PhotoEditorActivity activity;

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean z) {
        BrushDrawingView brushDrawingView = activity.photoEditor.brushView;
        if (brushDrawingView != null) {
            // The eraser size is the raw position with no offset; e.g. progress 0 gives size 0.
            brushDrawingView.setBrushEraserSize((float) progress);
        }
        // The label updates even when no brush view exists.
        activity.eraserValueText.setText(String.valueOf(progress));
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        BrushDrawingView brushDrawingView = activity.photoEditor.brushView;
        // Erase mode is set only on release, so dragging alone changes the size but not what
        // strokes do.
        if (brushDrawingView != null) {
            // Put the brush into erasing mode with the eraser size
            brushDrawingView.brushDrawMode = true;
            brushDrawingView.drawType = 4;
            // Stroke width comes from eraserSize, which onProgressChanged has just set.
            brushDrawingView.drawPaint.setStrokeWidth(brushDrawingView.eraserSize);
            // CLEAR transfer mode makes strokes wipe pixels to transparent instead of painting
            // colour.
            brushDrawingView.drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
    }

    public EraserSizeSeekListener(PhotoEditorActivity photoEditorActivity) {
        this.activity = photoEditorActivity;
    }
}
