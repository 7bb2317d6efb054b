/*
 * Undo button handler for the background remover screen. It first settles the four option panels.
 * Then, only while the activity's mode is 0, it moves the newest stroke from the activity's
 * parallel undo lists onto the matching redo lists, updates both counters and buttons, and
 * redraws.
 */
package app.clicks;

import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.BGRemoverActivity;

public final class BGRemoverUndoListener implements View.OnClickListener {
    public final BGRemoverActivity activity;


    public BGRemoverUndoListener(BGRemoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {

        // Each of these four checks leaves a visible panel visible and turns any other state, GONE
        // included, into INVISIBLE. A hidden panel therefore still takes up layout space.
        if (this.activity.sizeLayout.getVisibility() == View.VISIBLE){
            this.activity.sizeLayout.setVisibility(View.VISIBLE);
        }
        else {
            this.activity.sizeLayout.setVisibility(View.INVISIBLE);
        }

        if (this.activity.offsetLayout.getVisibility() == View.VISIBLE){
            this.activity.offsetLayout.setVisibility(View.VISIBLE);
        }
        else {
            this.activity.offsetLayout.setVisibility(View.INVISIBLE);
        }

        if (this.activity.thresholdLayout.getVisibility() == View.VISIBLE){
            this.activity.thresholdLayout.setVisibility(View.VISIBLE);
        }
        else {
            this.activity.thresholdLayout.setVisibility(View.INVISIBLE);
        }

        if (this.activity.toolsLayout.getVisibility() == View.VISIBLE){
            this.activity.toolsLayout.setVisibility(View.VISIBLE);
        }
        else {
            this.activity.toolsLayout.setVisibility(View.INVISIBLE);
        }

        // In any other mode a tap changes nothing beyond the panels. An empty path list is also a
        // no-op.
        if (this.activity.mode == 0){
            this.activity.isModified = false;
            int count = this.activity.paths.size();

            if (count != 0) {
                // Undoing the only stroke leaves nothing further to undo, so the button is
                // disabled and dimmed to half opacity.
                if (count == 1) {
                    this.activity.undoButton.setEnabled(false);
                    this.activity.undoButton.setAlpha(0.5F);
                }

                // Move the last stroke and its data onto the redo stacks
                count = count - 1;
                this.activity.undoCountText.setText(Integer.toString(count));
                // paths, pathModes, pathSizes and pathOffsets are parallel, so the same index is
                // removed from each and they must stay equal in length. With 3 strokes, index 2
                // moves and the undo counter reads 2.
                this.activity.redoPathModes.add(this.activity.pathModes.remove(count));
                this.activity.redoPaths.add(this.activity.paths.remove(count));
                this.activity.redoCountText.setText(Integer.toString(this.activity.redoPaths.size()));
                this.activity.redoPathSizes.add(this.activity.pathSizes.remove(count));
                this.activity.redoPathOffsets.add(this.activity.pathOffsets.remove(count));
                // Any undo re-enables redo, whatever its prior state.
                if (!this.activity.redoButton.isEnabled()) {
                    this.activity.redoButton.setEnabled(true);
                    this.activity.redoButton.setAlpha(1.0F);
                }

                this.activity.refreshCanvas(false);
            }
        }
    }
}
