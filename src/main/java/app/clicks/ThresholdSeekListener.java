/*
 * Applies the eraser threshold only when the user releases the seek bar, not while dragging. It
 * may then start a background erase pass on the canvas.
 */
package app.clicks;

import android.widget.SeekBar;

import com.PeldaTro.Women.FancySaree.PhotoShoot.EraserCanvasView;
import com.PeldaTro.Women.FancySaree.PhotoShoot.StickerEraseActivity1;

public final class ThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        EraserCanvasView editorView = activity.editorView;
        if (editorView != null) {
            // The threshold is progress plus 10, so progress 0 gives 10.
            editorView.setThreshold(seekBar.getProgress() + 10);
            EraserCanvasView eraserCanvasView = activity.editorView;
            // Start a new erase pass only if none is running.
            if (eraserCanvasView.source != null) {
                // updating is set to true before execute, so a release while this pass is still
                // running sees true and starts nothing.
                if (!eraserCanvasView.updating) {
                    eraserCanvasView.updating = true;
                    // The pass starts from EraserCanvasView's shared static last point, not from
                    // anything on this seek bar.
                    eraserCanvasView.new EraseTask(EraserCanvasView.lastPoint).execute(new Void[0]);
                }
            }
        }


    }

    public ThresholdSeekListener(StickerEraseActivity1 activity) {

        this.activity = activity;
    }

    public final StickerEraseActivity1 activity;
}
