/*
 * On Done, writes the Landframes dialog's text back to the sticker set by loadBubble. More than 50
 * characters brings up a toast and leaves the dialog open. At 50 or fewer, and only with a
 * non-null listener, the dialog is dismissed. The sticker then takes the field's text, current
 * text colour, typeface and text size.
 */
package app.photo.crop;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;

public final class LandframesDoneClickListener implements View.OnClickListener {
    public final LandframesTextDialog dialog;

    public LandframesDoneClickListener(LandframesTextDialog LandframesTextDialog) {
        this.dialog = LandframesTextDialog;
    }

    @Override
    public void onClick(View view) {
        String substring;
        Integer valueOf = Integer.valueOf(LandframesTextDialog.input.getText().toString().length());
        // For example, a 51-character entry is rejected, while a 50-character one is accepted.
        if (valueOf>50) {
            Context context = this.dialog.context;
            Toast.makeText(context, context.getString(R.string.over_text_limit), Toast.LENGTH_SHORT).show();
        }else{
            if (this.dialog.listener != null) {
                if (TextUtils.isEmpty(LandframesTextDialog.input.getText())) {
                    substring =  "";
                } else {
                    substring = LandframesTextDialog.input.getText().toString();
                }
                // Closing hides the keyboard, but the field still holds its text and style, which
                // the following lines read.
                this.dialog.dismiss();
                EditableSticker bubble = this.dialog.bubble;
                // An empty input falls back to the default text
                if (LandframesTextDialog.input.getText().toString().equals("")) {
                    bubble.setText("Welcome");
                } else {
                    bubble.setText(substring);
                }
                int currentTextColor = LandframesTextDialog.input.getCurrentTextColor();
                Typeface typeface = LandframesTextDialog.input.getTypeface();
                float textSize = LandframesTextDialog.input.getTextSize();
                bubble.setTextcolor(currentTextColor);
                bubble.setTextFont(typeface);
                // The same size value goes to the sticker's textSize field and to its text view.
                float size = bubble.textSize = Float.valueOf(textSize);
                bubble.textView.setTextSize(size);
            }
        }
    }
}
