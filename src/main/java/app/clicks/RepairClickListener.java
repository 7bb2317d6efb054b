/*
 * Switches BGRemoverActivity into repair drawing with the same steps BackClickListener2 applies to
 * SuitEraseActivity in mode 1. It needs at least one recorded path, may redraw a green-tinted
 * preview onto the activity canvas, shows the result panel, hides the other panels and selects
 * tool 2.
 */
package app.clicks;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.PeldaTro.Women.FancySaree.PhotoShoot.BGRemoverActivity;

public final class RepairClickListener implements View.OnClickListener {
    public final BGRemoverActivity activity;

    public RepairClickListener(BGRemoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.undoButton.setClickable(true);
        if (this.activity.paths.size() > 0) {
            this.activity.repairLayout.setVisibility(View.VISIBLE);
            // The preview is skipped when mode is already 2 or no mask exists, so a click while
            // already repairing does not draw it again.
            if (!(this.activity.mode == 2 || this.activity.maskBitmap == null)) {
                Bitmap cpy = this.activity.sourceBitmap.copy(this.activity.sourceBitmap.getConfig(), false);
                this.activity.canvas.drawBitmap(this.activity.maskBitmap, 0.0f, 0.0f, null);
                this.activity.canvas.drawColor(Color.argb(150, 0, 255, 20));
                this.activity.canvas.drawBitmap(cpy, 0.0f, 0.0f, null);
            }
            this.activity.resultLayout.setVisibility(View.VISIBLE);
            this.activity.leftPanel.setVisibility(View.INVISIBLE);
            this.activity.rightPanel.setVisibility(View.INVISIBLE);
            this.activity.overlayLayout.setVisibility(View.INVISIBLE);
            this.activity.touchImage.setPan(false);
            this.activity.isDrawing = false;
            // Mode 2 marks repair as active, and the guard above reads it on the next click.
            this.activity.mode = 2;
            this.activity.selectTool(2);
            this.activity.brushView.setMode(1);
            this.activity.brushView.invalidate();
            return;
        }
        Toast.makeText(this.activity, "Photo Not Modified to Repair.", Toast.LENGTH_SHORT).show();
    }
}
