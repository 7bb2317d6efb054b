/*
 * Seek bar listener that sets the eraser view's brush radius from the progress, redraws the view
 * and shows the progress in the size label. Nothing happens while the editor view is null.
 */
package app.clicks;

import android.widget.SeekBar;

import com.PeldaTro.Women.FancySaree.PhotoShoot.EraserCanvasView;
import com.PeldaTro.Women.FancySaree.PhotoShoot.StickerEraseActivity;

public final class RadiusSeekListener implements SeekBar.OnSeekBarChangeListener{

    public final StickerEraseActivity activity;

    public RadiusSeekListener(StickerEraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        EraserCanvasView editorView = this.activity.editorView;
        if (editorView != null){
            // The radius is the progress plus 2, so a progress of 0 still gives radius 2. The
            // label shows the raw progress.
            editorView.setRadius(progress + 2);
            this.activity.editorView.invalidate();
            this.activity.brushSizeText.setText(String.valueOf(progress));

        }

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
