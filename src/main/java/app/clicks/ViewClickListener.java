/*
 * Handles one of two buttons chosen by mode. Mode 0 resets the splash editor: it moves the
 * highlight to the erase button, rebuilds the processed bitmap from the original, resets the scale
 * to 1 and clears the shared history. Mode 1 is an undo for SuitEraseActivity. It first sets panel
 * visibility, then, only in erase mode 0, moves the newest stroke from the stroke lists to the
 * redo lists and updates counters, buttons and preview.
 */
package app.clicks;

import android.view.View;
import android.widget.TextView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.SplashLayout;
import com.PeldaTro.Women.FancySaree.PhotoShoot.SplashView;
import com.PeldaTro.Women.FancySaree.PhotoShoot.SuitEraseActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * The type of target depends on mode: 0 expects a SplashLayout, 1 a SuitEraseActivity. A mismatch
 * fails at the cast.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ViewClickListener(Object target,int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0:
                SplashLayout layout = (SplashLayout) this.target;
                layout.findViewById(R.id.main1).setVisibility(View.GONE);
                // Only the erase button keeps a background; resource 0 removes the backgrounds of
                // zoom, magic and repair.
                layout.findViewById(R.id.erase).setBackgroundResource(R.drawable.splashstickers);
                layout.findViewById(R.id.zoom).setBackgroundResource(0);
                layout.findViewById(R.id.magic).setBackgroundResource(0);
                layout.findViewById(R.id.repair).setBackgroundResource(0);
                layout.findViewById(R.id.main1).setVisibility(View.VISIBLE);
                // The shared processedBitmap is rebuilt from originalBitmap rather than from the
                // current result.
                SplashLayout.processedBitmap = layout.processBitmap(SplashLayout.originalBitmap);
                SplashLayout.splashView.resetView();
                SplashView splashView = SplashLayout.splashView;
                // scale is set as a plain field, and applyScale is called right after so the view
                // acts on the new value before the bitmap is refreshed and redrawn.
                splashView.scale = 1.0F;
                splashView.applyScale();
                SplashLayout.splashView.updateBitmap();
                SplashLayout.splashView.redraw();
                // The static history list is emptied after the redraw, to match the reset image.
                SplashLayout.history.clear();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(this.target, "this$0");
                View topToolbar = ((SuitEraseActivity) this.target).topToolbar;
                Intrinsics.checkNotNull(topToolbar);
                // Each of the four panels stays VISIBLE if it already is and is otherwise set to
                // INVISIBLE, so a GONE panel ends up INVISIBLE and takes up layout space again.
                if (topToolbar.getVisibility() == View.VISIBLE) {
                    View topToolbar2 = ((SuitEraseActivity) this.target).topToolbar;
                    Intrinsics.checkNotNull(topToolbar2);
                    topToolbar2.setVisibility(View.VISIBLE);
                } else {
                    View topToolbar3 = ((SuitEraseActivity) this.target).topToolbar;
                    Intrinsics.checkNotNull(topToolbar3);
                    topToolbar3.setVisibility(View.INVISIBLE);
                }
                View secondaryLayout = ((SuitEraseActivity) this.target).secondaryLayout;
                Intrinsics.checkNotNull(secondaryLayout);
                if (secondaryLayout.getVisibility() == View.VISIBLE) {
                    View secondaryLayout2 = ((SuitEraseActivity) this.target).secondaryLayout;
                    Intrinsics.checkNotNull(secondaryLayout2);
                    secondaryLayout2.setVisibility(View.VISIBLE);
                } else {
                    View secondaryLayout3 = ((SuitEraseActivity) this.target).secondaryLayout;
                    Intrinsics.checkNotNull(secondaryLayout3);
                    secondaryLayout3.setVisibility(View.INVISIBLE);
                }
                View tertiaryLayout = ((SuitEraseActivity) this.target).tertiaryLayout;
                Intrinsics.checkNotNull(tertiaryLayout);
                if (tertiaryLayout.getVisibility() == View.VISIBLE) {
                    View tertiaryLayout2 = ((SuitEraseActivity) this.target).tertiaryLayout;
                    Intrinsics.checkNotNull(tertiaryLayout2);
                    tertiaryLayout2.setVisibility(View.VISIBLE);
                } else {
                    View tertiaryLayout3 = ((SuitEraseActivity) this.target).tertiaryLayout;
                    Intrinsics.checkNotNull(tertiaryLayout3);
                    tertiaryLayout3.setVisibility(View.INVISIBLE);
                }
                View menuLayout = ((SuitEraseActivity) this.target).menuLayout;
                Intrinsics.checkNotNull(menuLayout);
                if (menuLayout.getVisibility() == View.VISIBLE) {
                    View menuLayout2 = ((SuitEraseActivity) this.target).menuLayout;
                    Intrinsics.checkNotNull(menuLayout2);
                    menuLayout2.setVisibility(View.VISIBLE);
                } else {
                    View menuLayout3 = ((SuitEraseActivity) this.target).menuLayout;
                    Intrinsics.checkNotNull(menuLayout3);
                    menuLayout3.setVisibility(View.INVISIBLE);
                }
                // Undo runs only in eraseMode 0; isEraseActive is cleared before the size check,
                // so it is reset even when there is nothing to undo.
                if (((SuitEraseActivity) this.target).eraseMode == 0) {
                    ((SuitEraseActivity) this.target).isEraseActive = false;
                    ArrayList strokePaths = ((SuitEraseActivity) this.target).strokePaths;
                    int size = strokePaths.size();
                    // The four stroke lists are parallel: entry i in strokePaths, strokeColors,
                    // strokeSizes and strokeAlphas describes one stroke, and undo removes the same
                    // index from each so their lengths stay equal.
                    if (size == 0) {
                        return;
                    }
                    // Undoing the only stroke leaves none, so the undo button is disabled and
                    // dimmed to half opacity.
                    if (size == 1) {
                        View undoButton = ((SuitEraseActivity) this.target).undoButton;
                        Intrinsics.checkNotNull(undoButton);
                        undoButton.setEnabled(false);
                        View undoButton2 = ((SuitEraseActivity) this.target).undoButton;
                        Intrinsics.checkNotNull(undoButton2);
                        undoButton2.setAlpha(0.5f);
                    }
                    // Worked example: with 3 strokes, i is 2, the undo counter shows "2", and the
                    // entries at index 2 move to the end of the redo lists.
                    int i = size - 1;
                    TextView undoCountText = ((SuitEraseActivity) this.target).undoCountText;
                    Intrinsics.checkNotNull(undoCountText);
                    undoCountText.setText(Integer.toString(i));
                    SuitEraseActivity suitEraseActivity = (SuitEraseActivity) this.target;
                    suitEraseActivity.redoColors.add(suitEraseActivity.strokeColors.remove(i));
                    ArrayList redoPaths = suitEraseActivity.redoPaths;
                    redoPaths.add(strokePaths.remove(i));
                    TextView redoCountText = ((SuitEraseActivity) this.target).redoCountText;
                    Intrinsics.checkNotNull(redoCountText);
                    // The redo counter shows the redo list size after the move, for example 1 when
                    // the redo list was empty.
                    redoCountText.setText(Integer.toString(redoPaths.size()));
                    suitEraseActivity.redoSizes.add(suitEraseActivity.strokeSizes.remove(i));
                    suitEraseActivity.redoAlphas.add(suitEraseActivity.strokeAlphas.remove(i));
                    View redoButton = ((SuitEraseActivity) this.target).redoButton;
                    Intrinsics.checkNotNull(redoButton);
                    // The redo button is enabled and restored to full opacity only when it was
                    // disabled.
                    if (!redoButton.isEnabled()) {
                        View redoButton2 = ((SuitEraseActivity) this.target).redoButton;
                        Intrinsics.checkNotNull(redoButton2);
                        redoButton2.setEnabled(true);
                        View redoButton3 = ((SuitEraseActivity) this.target).redoButton;
                        Intrinsics.checkNotNull(redoButton3);
                        redoButton3.setAlpha(1.0f);
                    }
                    ((SuitEraseActivity) this.target).refreshPreview(false);
                }
                break;
        }
    }
}
