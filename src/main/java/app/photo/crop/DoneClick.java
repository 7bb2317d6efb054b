/*
 * Rejects text over 50 characters with a toast and leaves the dialog open. Otherwise, and only
 * when the dialog has a listener, it dismisses the dialog and copies the text, colour, typeface
 * and size from the static input field onto the dialog's sticker.
 */
package app.photo.crop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;

/**
 * Copies the text dialog's text, color, font and size onto its sticker when the limit allows; empty
 * text becomes "Welcome".
 */
public final class DoneClick implements View.OnClickListener {
    public final TextDialog dialog;

    public DoneClick(TextDialog textDialog) {
        this.dialog = textDialog;
    }

    @Override
    public void onClick(View view) {
        // A length of exactly 50 passes, while 51 shows the toast.
        if (TextDialog.editText.getText().length() > 50) {
            Context context = this.dialog.context;
            Toast.makeText(context, context.getString(R.string.over_text_limit), Toast.LENGTH_SHORT).show();
        } else if (this.dialog.listener != null) {
            String text = TextUtils.isEmpty(TextDialog.editText.getText()) ? "Welcome" : TextDialog.editText.getText().toString();
            this.dialog.dismiss();
            EditableSticker sticker = this.dialog.sticker;
            sticker.setText(text);
            sticker.setTextcolor(TextDialog.editText.getCurrentTextColor());
            sticker.setTextFont(TextDialog.editText.getTypeface());
            // The EditText gives its size in pixels, which is the unit the sticker's TextPaint
            // takes, so the size carries over unchanged.
            sticker.textSize = TextDialog.editText.getTextSize();
            sticker.textView.setTextSize(sticker.textSize);
        }
    }
}
