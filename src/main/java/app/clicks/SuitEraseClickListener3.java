/*
 * Click handler for the erase screen with two roles chosen by id. Id 0 opens a warning dialog. Any
 * other id, used for that dialog's first button, resets the edit to the original bitmap. The
 * dialog is stored on the activity as dialogwar, so the reset path relies on id 0 having run
 * first. The dialog's second button gets a SuitEraseClickHandler with id 1.
 */
package app.clicks;

import android.graphics.Color;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.SuitEraseActivity;

public final class SuitEraseClickListener3 implements View.OnClickListener {
    public final int id;
    public final SuitEraseActivity activity;

    public SuitEraseClickListener3(SuitEraseActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (id == 0) {
            // Each panel check leaves a visible panel visible and sets any other panel to
            // INVISIBLE, so a GONE panel ends up INVISIBLE and takes layout space again.
            if (activity.toolPanel.getVisibility() == View.VISIBLE) {
                activity.toolPanel.setVisibility(View.VISIBLE);
            } else {
                activity.toolPanel.setVisibility(View.INVISIBLE);
            }
            if (activity.sizePanel.getVisibility() == View.VISIBLE) {
                activity.sizePanel.setVisibility(View.VISIBLE);
            } else {
                activity.sizePanel.setVisibility(View.INVISIBLE);
            }
            if (activity.offsetPanel.getVisibility() == View.VISIBLE) {
                activity.offsetPanel.setVisibility(View.VISIBLE);
            } else {
                activity.offsetPanel.setVisibility(View.INVISIBLE);
            }
            if (activity.modePanel.getVisibility() == View.VISIBLE) {
                activity.modePanel.setVisibility(View.VISIBLE);
            } else {
                activity.modePanel.setVisibility(View.INVISIBLE);
            }
            activity.dialogwar = new Dialog(activity);
            activity.dialogwar.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = activity.dialogwar.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            activity.dialogwar.setContentView(R.layout.warning);
            activity.dialogwar.findViewById(R.id.textView);
            Window window1 = activity.dialogwar.getWindow();
            window1.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            activity.dialogwar.setCancelable(true);
            // The first button reuses this class with id 1, which runs the reset branch below.
            activity.dialogwar.findViewById(R.id.button).setOnClickListener(new SuitEraseClickListener3(activity, 1));
            activity.dialogwar.findViewById(R.id.button1).setOnClickListener(new SuitEraseClickHandler(activity, 1));
            activity.dialogwar.show();
        } else {
            // Reset clears the history and draws the original bitmap over the drawing canvas, then
            // replaces the edited bitmap with a fresh copy of the original.
            activity.clearHistory();
            activity.drawCanvas.drawBitmap(activity.originalBitmap, 0.0f, 0.0f, null);
            // The old edited bitmap is recycled before it is replaced, which frees its pixel
            // memory at once.
            if (activity.editedBitmap != null) {
                activity.editedBitmap.recycle();
                activity.editedBitmap = null;
            }
            // Copying with true gives a mutable bitmap in the original's config, so later edits
            // can draw into it.
            activity.editedBitmap = activity.originalBitmap.copy(activity.originalBitmap.getConfig(), true);
            activity.drawView.invalidate();
            // Undo and redo are disabled and dimmed to half alpha. The counters show the list
            // sizes as they stand after clearHistory.
            activity.undoButton.setEnabled(false);
            activity.undoButton.setAlpha(0.5f);
            activity.redoButton.setEnabled(false);
            activity.redoButton.setAlpha(0.5f);
            activity.hasChanges = false;
            activity.undoCountText.setText(Integer.toString(activity.undoList.size()));
            activity.redoCountText.setText(Integer.toString(activity.redoList.size()));
            // Cancels the warning dialog that id 0 stored, once the reset is done.
            activity.dialogwar.cancel();
        }
    }
}
