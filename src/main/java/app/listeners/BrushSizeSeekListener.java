/*
 * Seek bar listener that turns the slider position into the stroke size of the editor's brush
 * drawing view and shows the raw position in a label.
 */
package app.listeners;

import android.widget.SeekBar;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

import editor.tools.BrushDrawingView;

public final class BrushSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PhotoEditorActivity activity;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        BrushDrawingView brushDrawingView = activity.photoEditor.brushView;
        // The brush view may be absent; the label below is updated either way.
        if (brushDrawingView != null) {
            // Adds 10 so the smallest position still gives a visible brush; e.g. progress 0 gives
            // size 10 and progress 25 gives size 35.
            brushDrawingView.setBrushSize((float) (progress + 10));
        }
        activity.sizeValueText.setText(String.valueOf(progress));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    public BrushSizeSeekListener(PhotoEditorActivity photoEditorActivity) {
        this.activity = photoEditorActivity;
    }
}
