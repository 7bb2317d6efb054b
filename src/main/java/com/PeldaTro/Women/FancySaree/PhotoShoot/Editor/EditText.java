/*
 * Input field that catches a back-key release before the soft keyboard consumes it. It reports the
 * release to the owning TextEditDialog's callback as a removal and then dismisses that dialog.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot.Editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import app.textedit.fragment.TextEditDialog;

/**
 * The text dialog's input field. Back pressed while typing closes the dialog as a cancel.
 */
public class EditText extends AppCompatEditText {
    public TextEditDialog textFragment;

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextFragment(TextEditDialog textFragment) {
        this.textFragment = textFragment;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Acting only on ACTION_UP keeps one press from firing twice. With no dialog attached, the
        // key falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && textFragment != null) {
            textFragment.callback.onRemove();
            textFragment.dismiss();
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
