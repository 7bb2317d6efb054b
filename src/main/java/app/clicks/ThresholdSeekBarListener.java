/*
 * Applies the seek bar value to EraserCanvasView only when the user releases the bar. The
 * threshold becomes progress plus 10, for example 10 at progress 0 and 60 at progress 50. A
 * ThresholdTask then starts on EraserCanvasView.baseBitmap if the view has a source bitmap and is
 * not already processing.
 */
package app.clicks;

import android.widget.SeekBar;

import com.PeldaTro.Women.FancySaree.PhotoShoot.EraserCanvasView;
import com.PeldaTro.Women.FancySaree.PhotoShoot.StickerEraseActivity;

public final class ThresholdSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final StickerEraseActivity activity;

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        StickerEraseActivity activity = this.activity;
        EraserCanvasView eraser = activity.editorView;
        if (eraser != null) {
            eraser.setThreshold(seekBar.getProgress() + 10);
            EraserCanvasView eraserCheck = activity.editorView;
            if (eraserCheck.sourceBitmap != null && !eraserCheck.isProcessing) {
                // The flag is set before execute, so another release while this task runs does not
                // start a second one.
                eraserCheck.isProcessing = true;
                eraserCheck.new ThresholdTask(EraserCanvasView.baseBitmap).execute(new Void[0]);
            }
        }
    }

    public ThresholdSeekBarListener(StickerEraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {}
}
