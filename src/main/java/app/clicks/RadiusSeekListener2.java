/*
 * Maps the eraser seek bar to the brush radius on a StickerEraseActivity1, updating the canvas and
 * the size label live while the user drags.
 */
package app.clicks;

import android.widget.SeekBar;

import com.PeldaTro.Women.FancySaree.PhotoShoot.EraserCanvasView;
import com.PeldaTro.Women.FancySaree.PhotoShoot.StickerEraseActivity1;

public final class RadiusSeekListener2 implements SeekBar.OnSeekBarChangeListener {
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        EraserCanvasView editorView = activity.editorView;
        // Changes are ignored while the editor view is null.
        if (editorView != null) {
            // The radius is offset by 2, so progress 0 still gives radius 2, while the label shows
            // the raw progress of 0.
            editorView.setRadius(progress + 2);
            // Redraws the canvas so the new radius shows at once.
            activity.editorView.invalidate();
            String brushSize = String.valueOf(progress);
            activity.brushSizeText.setText(brushSize);
        }


    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public RadiusSeekListener2(StickerEraseActivity1 activity) {
        
        this.activity = activity;
    }

    public final StickerEraseActivity1 activity;
}
