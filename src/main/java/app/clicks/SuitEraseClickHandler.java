/*
 * Click handler whose constructor int selects the action on a SuitEraseActivity. Mode 0 switches
 * the screen into erase mode, and any other value cancels the activity's dialogwar dialog. Erase
 * mode changes panel visibility, brush mode, activity mode, tool and pan state in a fixed order.
 * Each view field is null-checked just before use.
 */
package app.clicks;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.BrushView;
import com.PeldaTro.Women.FancySaree.PhotoShoot.SuitEraseActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.TouchImageView;

public final class SuitEraseClickHandler implements View.OnClickListener {
    /**
     * 0 selects erase mode. Every other value, for example 1, cancels the dialog.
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
                // checkNotNullParameter and checkNotNull throw NullPointerException on a null
                // activity or view field. A missing view therefore stops the click part-way, with
                // the earlier visibility changes already applied.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(suitActivity, "this$0");
                View eraseOptionsLayout = suitActivity.eraseOptionsLayout;
                kotlin.jvm.internal.Intrinsics.checkNotNull(eraseOptionsLayout);
                eraseOptionsLayout.setVisibility(View.VISIBLE);
                View toolButton = suitActivity.toolButton;
                kotlin.jvm.internal.Intrinsics.checkNotNull(toolButton);
                // This handler disables the tool button and never re-enables it.
                toolButton.setClickable(false);
                // autoActive is cleared only when coming from a mode other than 4. Entering erase
                // mode again from mode 4 keeps its current value.
                if (suitActivity.currentMode != 4) {
                    suitActivity.autoActive = false;
                }
                View restoreOptionsLayout = suitActivity.restoreOptionsLayout;
                kotlin.jvm.internal.Intrinsics.checkNotNull(restoreOptionsLayout);
                restoreOptionsLayout.setVisibility(View.INVISIBLE);
                View eraseHighlight = suitActivity.eraseHighlight;
                kotlin.jvm.internal.Intrinsics.checkNotNull(eraseHighlight);
                eraseHighlight.setVisibility(View.VISIBLE);
                View restoreHighlight = suitActivity.restoreHighlight;
                kotlin.jvm.internal.Intrinsics.checkNotNull(restoreHighlight);
                restoreHighlight.setVisibility(View.INVISIBLE);
                View autoOptionsLayout = suitActivity.autoOptionsLayout;
                kotlin.jvm.internal.Intrinsics.checkNotNull(autoOptionsLayout);
                autoOptionsLayout.setVisibility(View.INVISIBLE);
                // Leaving mode 2 sets mode 4 before calling refreshPreview(false), so that call
                // already sees the new mode.
                if (suitActivity.currentMode == 2) {
                    suitActivity.currentMode = 4;
                    suitActivity.refreshPreview(false);
                }
                BrushView brushView = suitActivity.brushView;
                kotlin.jvm.internal.Intrinsics.checkNotNull(brushView);
                // Brush mode 2 goes with activity mode 4 and tool 4. The assignment below also
                // covers the case where currentMode was not 2 and so was not set above.
                brushView.setMode(2);
                suitActivity.currentMode = 4;
                suitActivity.selectTool(4);
                TouchImageView touchImageView = suitActivity.touchImageView;
                kotlin.jvm.internal.Intrinsics.checkNotNull(touchImageView);
                // Pan is turned off on both the image view and the panEnabled flag, so the two
                // stay in step.
                touchImageView.setPan(false);
                suitActivity.panEnabled = false;
                View brushViewToRedraw = suitActivity.brushView;
                kotlin.jvm.internal.Intrinsics.checkNotNull(brushViewToRedraw);
                // The invalidate comes after setMode so the brush view redraws in the new mode.
                brushViewToRedraw.invalidate();
                return;
            }
            default: {
                Bitmap bitmap = SuitEraseActivity.originalBitmap;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(suitActivity, "this$0");
                Dialog dialog = suitActivity.dialogwar;
                // A null dialogwar makes the helper throw UninitializedPropertyAccessException
                // naming the field, so the throw null line is never reached.
                if (dialog == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialogwar");
                    throw null;
                }
                dialog.cancel();
            }
        }
    }
}
