/*
 * Writes the text typed in the bubble dialog back to the sticker that loadBubble stored. Input
 * longer than 50 characters is refused with a toast, and the dialog stays open. Otherwise the
 * dialog is closed only if it has a non-null listener. The sticker then takes its text, current
 * colour, typeface and size from BubbleTextDialog's static input field.
 */
package app.photo.crop;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;

public final class BubbleDoneClickListener implements View.OnClickListener {
    public final BubbleTextDialog dialog;

    public BubbleDoneClickListener(BubbleTextDialog BubbleTextDialog) {
        this.dialog = BubbleTextDialog;
    }

    @Override
    public void onClick(View view) {
        String substring;
        Integer valueOf = Integer.valueOf(BubbleTextDialog.input.getText().toString().length());
        // The limit is inclusive: a 50-character entry passes, and a 51-character one shows the
        // toast and returns without dismissing.
        if (valueOf>50) {
            Context context = this.dialog.context;
            Toast.makeText(context, context.getString(R.string.over_text_limit), Toast.LENGTH_SHORT).show();
        }else{
            if (this.dialog.listener != null) {
                if (TextUtils.isEmpty(BubbleTextDialog.input.getText())) {
                    substring =  "";
                } else {
                    substring = BubbleTextDialog.input.getText().toString();
                }
                // Dismissing hides the keyboard and closes the window, but the field keeps its
                // content and style, so the reads below still see them.
                this.dialog.dismiss();
                EditableSticker bubble = this.dialog.bubble;
                // An empty input falls back to the default text
                if (BubbleTextDialog.input.getText().toString().equals("")) {
                    bubble.setText("Welcome");
                } else {
                    bubble.setText(substring);
                }
                int currentTextColor = BubbleTextDialog.input.getCurrentTextColor();
                Typeface typeface = BubbleTextDialog.input.getTypeface();
                float textSize = BubbleTextDialog.input.getTextSize();
                bubble.setTextcolor(currentTextColor);
                bubble.setTextFont(typeface);
                // The chained assignment stores the size in the sticker's textSize field and
                // passes the same value to its text view.
                float size = bubble.textSize = Float.valueOf(textSize);
                bubble.textView.setTextSize(size);
            }
        }
    }
}
