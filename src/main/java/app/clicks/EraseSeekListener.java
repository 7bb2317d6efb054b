/*
 * Seek bar listener that turns progress into an editor offset by subtracting 150, and shows the
 * raw progress in brushOffsetText. Nothing happens while editorView is null, and the start and
 * stop tracking callbacks are empty.
 */
package app.clicks;

import android.widget.SeekBar;

import com.PeldaTro.Women.FancySaree.PhotoShoot.EraserCanvasView;
import com.PeldaTro.Women.FancySaree.PhotoShoot.StickerEraseActivity1;

public final class EraseSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final StickerEraseActivity1 activity;

    public EraseSeekListener(StickerEraseActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        StickerEraseActivity1 activity = this.activity;
        EraserCanvasView editorView = activity.editorView;
        if (editorView != null) {
            // Progress 0 maps to an offset of -150 and progress 225 to 75; the label shows the
            // progress, not the offset.
            editorView.setOffset(progress - 150);
            activity.editorView.invalidate();
            String text = String.valueOf(progress);
            activity.brushOffsetText.setText(text);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
