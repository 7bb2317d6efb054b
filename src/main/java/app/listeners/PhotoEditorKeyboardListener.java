/*
 * Handles keyboard height changes for the photo editor and keeps two values in the APP_EDITOR
 * preferences. A non-positive reading is stored as the notch height. A positive reading is
 * adjusted by that notch height, posted to the open text edit dialog and stored as the keyboard
 * height.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

import app.keyboard.KeyboardHeightProvider;
import app.textedit.fragment.KeyboardHeightRunnable;

public final class PhotoEditorKeyboardListener implements KeyboardHeightProvider.KeyboardHeightListener {
    public final PhotoEditorActivity activity;

    @Override
    public final void onHeightChanged(int keyBoardHeight) {
        SharedPreferences.Editor edit;
        // A reading of zero or less is stored negated as the notch height, e.g. -24 stores 24 and
        // 0 stores 0.
        if (keyBoardHeight <= 0) {
            edit = this.activity.getApplicationContext().getSharedPreferences("APP_EDITOR", Context.MODE_PRIVATE).edit();
            edit.putInt("height_of_notch", -keyBoardHeight);
            edit.apply();
        } else if (this.activity.textEditDialog != null) {
            // Adds the stored notch height, or -1 if none was saved; e.g. 700 with notch 24 gives
            // 724, and 700 with nothing saved gives 699.
            keyBoardHeight += this.activity.getApplicationContext().getSharedPreferences("APP_EDITOR", Context.MODE_PRIVATE).getInt("height_of_notch", -1);
            // Handler() binds to the calling thread's Looper, so the dialog update runs later on
            // that thread.
            new Handler().post(new KeyboardHeightRunnable(this.activity.textEditDialog, keyBoardHeight));
            edit = this.activity.getApplicationContext().getSharedPreferences("APP_EDITOR", Context.MODE_PRIVATE).edit();
            edit.putInt("height_of_keyboard", keyBoardHeight);
            edit.apply();
        }
    }

    public PhotoEditorKeyboardListener(PhotoEditorActivity photoEditorActivity) {
        this.activity = photoEditorActivity;
    }
}
