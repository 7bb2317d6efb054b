/*
 * In mode 0, with a non-empty undo history, moves the newest entry of each of four parallel lists
 * (matrices, bitmaps, extras and flags) from the undo side to the redo side. It then refreshes
 * both counters, adjusts both buttons and calls refreshPreview(false).
 */
package app.clicks;

import android.graphics.Bitmap;
import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.SuitEraseActivity;

import java.util.ArrayList;

// Undoes the last erase step and moves it to the redo history.
public final class ToggleViewsClickListener implements View.OnClickListener {
    public final SuitEraseActivity suitEraseActivity;

    public ToggleViewsClickListener(SuitEraseActivity suitEraseActivity) {
        this.suitEraseActivity = suitEraseActivity;
    }

    @Override
    public final void onClick(View view) {
        Bitmap cachedBitmap = SuitEraseActivity.cachedBitmap;
        SuitEraseActivity activity = this.suitEraseActivity;
        View panel = activity.topPanel;
        if (panel.getVisibility() == View.VISIBLE) {
            panel = activity.topPanel;
            panel.setVisibility(View.VISIBLE);
        } else {
            panel = activity.topPanel;
            panel.setVisibility(View.INVISIBLE);
        }

        panel = activity.middlePanel;
        if (panel.getVisibility() == View.VISIBLE) {
            panel = activity.middlePanel;
            panel.setVisibility(View.VISIBLE);
        } else {
            panel = activity.middlePanel;
            panel.setVisibility(View.INVISIBLE);
        }

        panel = activity.bottomPanel;
        if (panel.getVisibility() == View.VISIBLE) {
            panel = activity.bottomPanel;
            panel.setVisibility(View.VISIBLE);
        } else {
            panel = activity.bottomPanel;
            panel.setVisibility(View.INVISIBLE);
        }

        panel = activity.toolbar;
        if (panel.getVisibility() == View.VISIBLE) {
            panel = activity.toolbar;
            panel.setVisibility(View.VISIBLE);
        } else {
            panel = activity.toolbar;
            panel.setVisibility(View.INVISIBLE);
        }

        if (activity.mode == 0) {
            // Cleared on every click in mode 0, even when there is nothing to undo.
            activity.changed = false;
            ArrayList<Bitmap> undoBitmaps = activity.undoBitmaps;
            int size = undoBitmaps.size();
            // An empty history stops here, so the remove calls below never run with size 0.
            if (size != 0) {
                // When only one entry is left, this undo empties the history, so the undo button
                // is disabled and dimmed to half opacity first.
                if (size == 1) {
                    View undoButton = activity.undoButton;
                    undoButton.setEnabled(false);
                    undoButton = activity.undoButton;
                    undoButton.setAlpha(0.5F);
                }

                // All four undo lists are popped at the index taken from undoBitmaps, so they must
                // stay the same length, or remove throws IndexOutOfBoundsException. With size 3,
                // index 2 moves from each undo list to the end of its redo list, keeping the
                // entries aligned.
                size--;
                activity.redoMatrices.add(activity.undoMatrices.remove(size));
                ArrayList<Bitmap> redoBitmaps = activity.redoBitmaps;
                redoBitmaps.add(undoBitmaps.remove(size));
                // The counters show the sizes after the move: for example, undo 2 and redo 1 when
                // starting from 3 and 0.
                activity.redoCountText.setText(Integer.toString(redoBitmaps.size()));
                activity.undoCountText.setText(Integer.toString(undoBitmaps.size()));
                activity.redoExtras.add(activity.undoExtras.remove(size));
                activity.redoFlags.add(activity.undoFlags.remove(size));
                View redoButton = activity.redoButton;
                // Redo is enabled and restored to full opacity only if it was off, so repeated
                // undos leave it as it is.
                if (!redoButton.isEnabled()) {
                    redoButton = activity.redoButton;
                    redoButton.setEnabled(true);
                    redoButton = activity.redoButton;
                    redoButton.setAlpha(1.0F);
                }

                activity.refreshPreview(false);
            }
        }
    }
}
