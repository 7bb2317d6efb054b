/*
 * Full-screen translucent dialog for editing the text of an EditableSticker. The constructor loads
 * the layout and puts the text field in the static input, which the click listeners and keyboard
 * task read. It also attaches the edit, close, font, colour and done handlers. loadBubble must run
 * before back or Done, since both dereference the sticker it stores.
 */
package app.photo.crop;

import android.view.Window;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.PeldaTro.Women.FancySaree.PhotoShoot.ColorsView;
import com.PeldaTro.Women.FancySaree.PhotoShoot.R;

import app.clicks.AppState;
import app.clicks.FontRegistry;

public final class BubbleTextDialog extends Dialog {
    /**
     * Static and reassigned by every constructor call, so listeners and the keyboard task act on
     * the field of the most recently built dialog.
     */
    public static EditText input;
    public static Typeface typeface;
    public final Context context;
    public EditableSticker bubble;
    public final String defaultText;
    public BubbleTextListener listener;
    public FontRegistry fontList;

    public BubbleTextDialog(Context context2) {
        super(context2, android.R.style.Theme_Translucent_NoTitleBar);
        this.defaultText = "";
        this.context = context2;
        getWindow().setSoftInputMode(48);
        getWindow().setFormat(-3);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_text);
        this.fontList = new FontRegistry(context2.getResources());
        input = (EditText) findViewById(R.id.et_bubble_input);
        input.requestFocus();
        LinearLayout closeButton = (LinearLayout) findViewById(R.id.close);
        LinearLayout fontButton = (LinearLayout) findViewById(R.id.font);
        LinearLayout colorButton = (LinearLayout) findViewById(R.id.color);
        LinearLayout doneButton = (LinearLayout) findViewById(R.id.done);
        input.setOnClickListener(new BubbleEditClickListener(BubbleTextDialog.this));
        closeButton.setOnClickListener(new BubbleCloseClickListener(BubbleTextDialog.this));
        fontButton.setOnClickListener(new BubbleFontClickListener(BubbleTextDialog.this));
        colorButton.setOnClickListener(new BubbleColorClickListener(BubbleTextDialog.this));
        doneButton.setOnClickListener(new BubbleDoneClickListener(BubbleTextDialog.this));
    }

    public interface BubbleTextListener {
    }

    /**
     * Copies the sticker into the text field. Empty sticker text gives an empty field with size
     * 26, a fixed colour and the ABeeZee-Italic asset font, which is also kept in the static
     * typeface. Any other text is copied along with the sticker's size, colour and typeface, and
     * the cursor is placed at the end.
     */
    public final void loadBubble(EditableSticker bubble2) {
        this.bubble = bubble2;
        this.bubble.getTextSize();
        if ("".equals(this.bubble.getmStr())) {
            input.setText("");
            input.setTextSize(26.0f);
            input.setTextColor(-16776961);
            this.typeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/ABeeZee-Italic.ttf");
            input.setTypeface(this.typeface);
            return;
        }
        input.setText(bubble2.getmStr());
        int length = this.bubble.getmStr().length();
        input.setSelection(length);
        input.setTextSize(bubble2.getTextSize());
        input.setTextColor(bubble2.getTextColor());
        input.setTypeface(bubble2.getTypeface());
    }

    /**
     * Hides the soft keyboard through the field's window token, then closes the dialog; Done and
     * back both close through here.
     */
    @Override
    public final void dismiss() {
        ((InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(input.getWindowToken(), 0);
        super.dismiss();
    }

    /**
     * Also reached from the close button. After closing, a sticker whose text is still empty is
     * taken out of ColorsView's sticker list and removed from the parent of the background image.
     */
    @Override
    public final void onBackPressed() {
        dismiss();
        int selectedTab = AppState.counter;
        System.out.println("tab2");
        if (this.bubble.getmStr().equals("")) {
            ColorsView.stickerViews.remove(this.bubble);
            ((ViewGroup) ColorsView.backImage.getParent()).removeView(this.bubble);
        }
    }

    @Override
    public final void show() {
        super.show();
        // The keyboard toggle runs 500 ms later, through a Handler bound to the looper of the
        // thread that called show.
        new Handler().postDelayed(new BubbleShowKeyboardTask(), 500);
    }
}
