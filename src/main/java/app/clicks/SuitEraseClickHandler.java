package app.clicks;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.BrushView;
import com.PeldaTro.Women.FancySaree.PhotoShoot.SuitEraseActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.TouchImageView;

public final class SuitEraseClickHandler implements View.OnClickListener {
    /**
     * 0 switches the editor to erase mode; any other value cancels dialogwar.
     */
    public final int mode;
    public final SuitEraseActivity suitActivity;

    public SuitEraseClickHandler(SuitEraseActivity activity, int mode) {
        this.mode = mode;
        this.suitActivity = activity;
    }

    @Override 
    public final void onClick(View view) {
        int i = this.mode;
        final SuitEraseActivity suitActivity = this.suitActivity;
        switch (i) {
            case 0: {
                // Switches the editor to erase mode.
                Bitmap bitmap = SuitEraseActivity.originalBitmap;
                x9.i_2.f(suitActivity, "this$0");
                View eraseOptionsLayout = suitActivity.eraseOptionsLayout;
                x9.i_2.c(eraseOptionsLayout);
                eraseOptionsLayout.setVisibility(0);
                View toolButton = suitActivity.toolButton;
                x9.i_2.c(toolButton);
                toolButton.setClickable(false);
                // autoActive is cleared unless erase mode (4) was already current.
                if (suitActivity.currentMode != 4) {
                    suitActivity.autoActive = false;
                }
                View restoreOptionsLayout = suitActivity.restoreOptionsLayout;
                x9.i_2.c(restoreOptionsLayout);
                restoreOptionsLayout.setVisibility(4);
                View eraseHighlight = suitActivity.eraseHighlight;
                x9.i_2.c(eraseHighlight);
                eraseHighlight.setVisibility(0);
                View restoreHighlight = suitActivity.restoreHighlight;
                x9.i_2.c(restoreHighlight);
                restoreHighlight.setVisibility(4);
                View autoOptionsLayout = suitActivity.autoOptionsLayout;
                x9.i_2.c(autoOptionsLayout);
                autoOptionsLayout.setVisibility(4);
                // Leaving mode 2 sets mode 4 before calling applyAutoMode(false), so that call
                // already sees the new mode.
                if (suitActivity.currentMode == 2) {
                    suitActivity.currentMode = 4;
                    suitActivity.applyAutoMode(false);
                }
                BrushView brushView = suitActivity.brushView;
                x9.i_2.c(brushView);
                // For erase, brush mode 2, editor mode 4 and tool views 4 go together, and pan is
                // turned off.
                brushView.setMode(2);
                suitActivity.currentMode = 4;
                suitActivity.updateToolViews(4);
                TouchImageView touchImageView = suitActivity.touchImageView;
                x9.i_2.c(touchImageView);
                touchImageView.setPan(false);
                suitActivity.panEnabled = false;
                View brushViewToRedraw = suitActivity.brushView;
                x9.i_2.c(brushViewToRedraw);
                // Redraws so the new brush mode shows at once.
                brushViewToRedraw.invalidate();
                return;
            }
            default: {
                Bitmap bitmap = SuitEraseActivity.originalBitmap;
                x9.i_2.f(suitActivity, "this$0");
                Dialog dialog = suitActivity.dialogwar;
                // With no dialog, cancel is never reached; throw null raises NullPointerException
                // if the call above returns.
                if (dialog == null) {
                    x9.i_2.l("dialogwar");
                    throw null;
                }
                dialog.cancel();
            }
        }
    }
}
