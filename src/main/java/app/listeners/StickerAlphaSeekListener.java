/*
 * Seek bar listener that sets the alpha of whichever sticker is currently selected in the editor
 * view to the slider position.
 */
package app.listeners;

import android.widget.SeekBar;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

import sticker.DrawableElement;

public final class StickerAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PhotoEditorActivity activity;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        DrawableElement item = activity.photoEditorView.getCurrentSticker();
        // With no sticker selected, moves are ignored. The position goes to setAlpha unscaled, so
        // the bar's range decides the alpha range.
        if (item != null) {
            item.setAlpha(progress);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    public StickerAlphaSeekListener(PhotoEditorActivity photoEditorActivity) {
        this.activity = photoEditorActivity;
    }
}
