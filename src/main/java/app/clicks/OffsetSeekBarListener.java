/*
 * Seek bar listener that turns the bar's progress into the eraser view's offset, redraws the view
 * and shows the progress in a label. Taps are ignored while the editor view is null, as are touch
 * start and stop.
 */
package app.clicks;

import android.widget.SeekBar;

import com.PeldaTro.Women.FancySaree.PhotoShoot.EraserCanvasView;
import com.PeldaTro.Women.FancySaree.PhotoShoot.StickerEraseActivity;

public final class OffsetSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final StickerEraseActivity activity;

    public OffsetSeekBarListener(StickerEraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        EraserCanvasView editorView = this.activity.editorView;
        if (editorView != null) {
            // The offset is centred on a progress of 150: 150 gives 0, 0 gives -150, and 200 gives
            // 50. The label shows the raw progress, not the offset.
            editorView.setOffset(progress - 150);
            this.activity.editorView.invalidate();
            this.activity.extractOffsetText.setText(String.valueOf(progress));
        }

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
