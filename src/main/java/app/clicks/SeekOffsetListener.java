/*
 * Turns seek bar progress into the sticker editor's offset and shows the raw progress in a label,
 * redrawing the editor each time.
 */
package app.clicks;

import android.widget.SeekBar;

import com.PeldaTro.Women.FancySaree.PhotoShoot.StickerEraseActivity1;

public final class SeekOffsetListener implements SeekBar.OnSeekBarChangeListener {

    public final StickerEraseActivity1 owner;

    public SeekOffsetListener(StickerEraseActivity1 owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        StickerEraseActivity1 activity = owner;

        // With no editor view yet, neither the offset nor the label changes.
        if (activity.editorView != null) {
            // Progress is shifted down by 150: progress 0 gives offset -150, 150 gives 0, 200
            // gives 50; fromUser is not checked, so code-driven changes apply too.
            activity.editorView.setOffset(progress - 150);
            activity.editorView.invalidate();
            // The label shows the raw progress, not the shifted offset.
            activity.extractOffsetText.setText(String.valueOf(progress));
        }
    }

    @Override public void onStartTrackingTouch(final SeekBar seekBar) {}
    @Override public void onStopTrackingTouch(final SeekBar seekBar) {}
}
