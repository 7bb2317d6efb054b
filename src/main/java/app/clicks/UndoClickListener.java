/*
 * Undoes the last stroke in BGRemoverActivity, and only when toolMode is 0. Each stroke sits at
 * the same index in four parallel lists: paths, paints, widths and modes. Undo moves the last
 * entry of each onto its redo list, updates both counters and the undo and redo buttons, then
 * redraws with refreshCanvas(false).
 */
package app.clicks;

import android.graphics.Path;
import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.BGRemoverActivity;

import java.util.ArrayList;

public final class UndoClickListener implements View.OnClickListener {
    public final BGRemoverActivity activity;

    @Override
    public void onClick(View view) {
        BGRemoverActivity activity = this.activity;
        // A visible bar stays visible; any other bar, including one that is GONE, is set to
        // INVISIBLE, so it takes layout space again without being drawn. The same rule applies to
        // all four bars.
        if (activity.topBar.getVisibility() == View.VISIBLE) {
            activity.topBar.setVisibility(View.VISIBLE);
        } else {
            activity.topBar.setVisibility(View.INVISIBLE);
        }
        if (activity.bottomBar.getVisibility() == View.VISIBLE) {
            activity.bottomBar.setVisibility(View.VISIBLE);
        } else {
            activity.bottomBar.setVisibility(View.INVISIBLE);
        }
        if (activity.toolBar.getVisibility() == View.VISIBLE) {
            activity.toolBar.setVisibility(View.VISIBLE);
        } else {
            activity.toolBar.setVisibility(View.INVISIBLE);
        }
        if (activity.optionsBar.getVisibility() == View.VISIBLE) {
            activity.optionsBar.setVisibility(View.VISIBLE);
        } else {
            activity.optionsBar.setVisibility(View.INVISIBLE);
        }
        if (activity.toolMode == 0) {
            activity.hasChanges = false;
            ArrayList<Path> paths = activity.paths;
            int size = paths.size();
            if (size != 0) {
                // With one stroke left, this undo empties the list, so the undo button is disabled
                // and dimmed to half alpha.
                if (size == 1) {
                    activity.undoButton.setEnabled(false);
                    activity.undoButton.setAlpha(0.5F);
                }
                // Example: with three strokes, index 2 is removed from every list, the undo count
                // shows 2 and the redo count rises by one. Using the same index on all four lists
                // keeps them aligned.
                size--;
                activity.redoPaints.add(activity.paints.remove(size));
                ArrayList<Path> redoPaths = activity.redoPaths;
                redoPaths.add(paths.remove(size));
                activity.redoCountText.setText(Integer.toString(redoPaths.size()));
                activity.undoCountText.setText(Integer.toString(paths.size()));
                activity.redoWidths.add(activity.widths.remove(size));
                activity.redoModes.add(activity.modes.remove(size));
                // Any undo leaves at least one redo entry, so redo is enabled and shown at full
                // alpha.
                if (!activity.redoButton.isEnabled()) {
                    activity.redoButton.setEnabled(true);
                    activity.redoButton.setAlpha(1.0F);
                }
                activity.refreshCanvas(false);
            }
        }
    }

    public UndoClickListener(BGRemoverActivity activity) {
        this.activity = activity;
    }
}
