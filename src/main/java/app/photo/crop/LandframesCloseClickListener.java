package app.photo.crop;

import android.view.View;

/**
 * Closes the frame dialog the way the back key does.
 */
public final class LandframesCloseClickListener implements View.OnClickListener {
    public final LandframesTextDialog dialog;

    public LandframesCloseClickListener(LandframesTextDialog landframesTextDialog) {
        this.dialog = landframesTextDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.onBackPressed();
    }
}
