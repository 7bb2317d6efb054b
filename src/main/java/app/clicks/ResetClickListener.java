/*
 * Reset action of the background remover's warning dialog. It redraws the base image onto the
 * canvas and replaces the mask with a fresh copy of the base. It then disables and dims both undo
 * and redo, clears hasChanges, and shows the current sizes of eraseHistory and restoreHistory.
 * Finally it closes the warning.
 */
package app.clicks;

import android.graphics.Bitmap;
import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.BGRemoverActivity;

public final class ResetClickListener implements View.OnClickListener {
    public final BGRemoverActivity bgRemoverActivity;

    public ResetClickListener(BGRemoverActivity bgRemoverActivity) {
        this.bgRemoverActivity = bgRemoverActivity;
    }

    @Override
    public void onClick(View view) {
        bgRemoverActivity.refreshCanvas();
        bgRemoverActivity.canvas.drawBitmap(bgRemoverActivity.baseBitmap, 0.0F, 0.0F, null);
        Bitmap maskBitmap = bgRemoverActivity.maskBitmap;
        // The old mask is recycled before it is replaced so its pixels are freed; the null check
        // skips this step when no mask is held.
        if (maskBitmap != null) {
            maskBitmap.recycle();
            bgRemoverActivity.maskBitmap = null;
        }
        // copy(config, true) gives a mutable bitmap that can be drawn into, starting identical to
        // the base image.
        bgRemoverActivity.maskBitmap = bgRemoverActivity.baseBitmap.
                copy(bgRemoverActivity.baseBitmap.getConfig(), true);
        bgRemoverActivity.editorView.invalidate();
        bgRemoverActivity.undoButton.setEnabled(false);
        bgRemoverActivity.undoButton.setAlpha(0.5F);
        bgRemoverActivity.redoButton.setEnabled(false);
        bgRemoverActivity.redoButton.setAlpha(0.5F);
        bgRemoverActivity.hasChanges = false;
        bgRemoverActivity.eraseCountText.setText(Integer.toString(bgRemoverActivity.eraseHistory.size()));
        bgRemoverActivity.restoreCountText.setText(Integer.toString(bgRemoverActivity.restoreHistory.size()));
        bgRemoverActivity.warningDialog.cancel();
    }
}
