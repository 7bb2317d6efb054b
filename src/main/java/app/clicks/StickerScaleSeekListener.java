/*
 * Seek bar listener for the sticker eraser. On every progress change, including ones set from
 * code, it passes progress minus 150 to the editor view's setOffset, redraws the view and shows
 * the raw progress in offsetText. Nothing happens while editorView is null.
 */
package app.clicks;

import android.widget.SeekBar;

import com.PeldaTro.Women.FancySaree.PhotoShoot.StickerEraseActivity;

public final class StickerScaleSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final StickerEraseActivity stickerActivity;

    public StickerScaleSeekListener(StickerEraseActivity stickerActivity) {
        this.stickerActivity = stickerActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        StickerEraseActivity stickerActivity = this.stickerActivity;
        if (stickerActivity.editorView != null) {
            // For progress 200 the view receives 50 and the label reads 200; any progress below
            // 150 gives a negative offset.
            stickerActivity.editorView.setOffset(progress - 150);
            stickerActivity.editorView.invalidate();
            String progressTxT = String.valueOf(progress);
            stickerActivity.offsetText.setText(progressTxT);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
