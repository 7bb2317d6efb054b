/*
 * Lets the user type a sticker's text: the constructor inflates the layout, keeps the input field
 * in the static editText and attaches click handlers to the field and the close, done, font and
 * color buttons. bindSticker fills the field from the sticker's text, size, color and typeface, or
 * from defaults when the text is empty, and must run before the back button is used, since
 * onBackPressed reads sticker. show opens the keyboard after a delay through ShowKeyboardTask, and
 * dismiss hides it.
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

import com.PeldaTro.Women.FancySaree.PhotoShoot.ColorsView1;
import com.PeldaTro.Women.FancySaree.PhotoShoot.R;

import app.clicks.AppState;
import app.clicks.FontRegistry;

/**
 * Full-screen dialog for editing an EditableSticker's text, bound through bindSticker.
 */
public final class TextDialog extends Dialog {

    public interface DialogCallback {


    }

    public final Context context;
    public FontRegistry fontManager;
    public EditableSticker sticker;
    public final String emptyText;
    public DialogCallback listener;
    public static Typeface typeface;
    /**
     * Static so ShowKeyboardTask can reach it; each new dialog replaces it.
     */
    public static EditText editText;

    public TextDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.context = context;
        emptyText = "";
        this.getWindow().setSoftInputMode(48);
        this.getWindow().setFormat(-3);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_text);
        fontManager = new FontRegistry(context.getResources());

        //初始化ui
        editText = findViewById(R.id.et_bubble_input);
        final EditText fd = editText;
        fd.requestFocus();
        LinearLayout lyt_cancel = findViewById(R.id.close);
        LinearLayout lyt_submit = findViewById(R.id.done);
        LinearLayout lyt_fonts = findViewById(R.id.font);
        LinearLayout lyt_colors = findViewById(R.id.color);

        fd.setOnClickListener(new EditTextClick(this));
        lyt_cancel.setOnClickListener(new BubbleCloseClickListener(this));
        lyt_fonts.setOnClickListener(new FontPickerClick(this));
        lyt_colors.setOnClickListener(new ColorPickerClick(this));
        lyt_submit.setOnClickListener(new DoneClick(this));
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden through editText's window token before the dialog is gone,
        // while editText still has one.
        InputMethodManager manager = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        super.dismiss();
    }

    @Override
    public void onBackPressed() {
        dismiss();
        int counter = AppState.counter;
        System.out.println("tab2");
        // A sticker still without text is dropped from ColorsView1's list and from the view tree,
        // so backing out leaves nothing behind.
        if (sticker.getmStr().equals("")) {
            ColorsView1.stickerViews.remove(sticker);
            ((ViewGroup) ColorsView1.effectImageView.getParent()).removeView(sticker);
        }

    }

    public final void bindSticker(final EditableSticker sticker) {

        this.sticker = sticker;
        sticker.getTextSize();

        // emptyText is always empty, so this tests for a sticker with no text; it gets a fixed
        // size, color and bundled font instead of its own.
        if (emptyText.equals(sticker.getmStr())) {

            editText.setText("");
            editText.setTextSize(26F);
            editText.setTextColor(0xff0000ff);

            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/ABeeZee-Italic.ttf");
            editText.setTypeface(typeface);

        } else {

            editText.setText(sticker.getmStr());
            // Puts the cursor after the existing text.
            editText.setSelection(sticker.getmStr().length());
            editText.setTextSize(sticker.getTextSize());
            editText.setTextColor(sticker.getTextColor());

            editText.setTypeface(sticker.getTypeface());
        }


    }

    @Override
    public void show() {
        super.show();
        // The keyboard is toggled 500 ms later rather than during show.
        new Handler().postDelayed(new ShowKeyboardTask(), 500);
    }

}
