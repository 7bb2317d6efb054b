/*
 * Seek bar listener for the sticker eraser. Each progress change, whether from the user or from
 * code, shifts the editor view's offset, redraws it and updates the label. Nothing happens while
 * editorView is null.
 */
package app.clicks;

import android.widget.SeekBar;

import com.PeldaTro.Women.FancySaree.PhotoShoot.StickerEraseActivity;

public final class StickerOffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final StickerEraseActivity stickerActivity;

    public StickerOffsetSeekListener(StickerEraseActivity stickerActivity) {
        this.stickerActivity = stickerActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        StickerEraseActivity stickerActivity = this.stickerActivity;
        if (stickerActivity.editorView != null) {
            // Progress is centred on 150: progress 150 gives offset 0, 100 gives -50 and 300 gives
            // 150. brushOffsetText shows the raw progress.
            stickerActivity.editorView.setOffset(progress - 150);
            stickerActivity.editorView.invalidate();
            String progressTxT = String.valueOf(progress);
            stickerActivity.brushOffsetText.setText(progressTxT);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
