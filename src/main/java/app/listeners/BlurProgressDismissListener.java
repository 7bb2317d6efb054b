/*
 * Click handler that sets the shared static blur seek bar back to the activity's stored
 * blurProgress value and then dismisses the dialog given at construction.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.BlurActivity;

public final class BlurProgressDismissListener
        implements View.OnClickListener {
    public final BlurActivity activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        BlurActivity.blurSeekBar.setProgress(activity.blurProgress);
        dialog.dismiss();
    }

    public BlurProgressDismissListener(BlurActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
