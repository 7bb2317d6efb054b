package app.photo.crop;

import android.view.View;

/**
 * Closes the text dialog the way the back key does.
 */
public final class CloseClick implements View.OnClickListener {
    public final TextDialog dialog;

    public CloseClick(TextDialog textDialog) {
        this.dialog = textDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.onBackPressed();
    }
}
