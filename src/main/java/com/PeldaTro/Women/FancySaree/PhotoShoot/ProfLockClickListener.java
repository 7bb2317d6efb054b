/*
 * Handles a tap on the Prof option. While the proflock view is visible, a reward prompt opens; its
 * Yes button goes to WatchVideoClickListener and its close button to DismissDialogClickListener.
 * Once the lock view is hidden, AppState.imageQuality becomes 4 and the editor opens with the
 * gallery bitmap, or the gallery screen opens if there is none.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.view.Gravity;
import android.graphics.Color;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.clicks.AppState;
import dialogs.DialogFactory;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

public final class ProfLockClickListener implements View.OnClickListener {
    public final Getphoto getphoto;

    public ProfLockClickListener(Getphoto getphoto) {
        this.getphoto = getphoto;
    }

    @Override
    public void onClick(View v) {
        // Whether the option is locked depends only on whether proflock is visible.
        int editedId = R.id.proflock;
        if (getphoto.findViewById(editedId).getVisibility() == View.VISIBLE) {
            // The dialog is built with the same DialogFactory mode as the other prompts, and its
            // background is made transparent.
            final Dialog dialog = DialogFactory.create(getphoto, 1, R.layout.rewardads);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); TextView textView = dialog.findViewById(R.id.textView);
            textView.setText("Watch Video Ad to unlock feature."); textView.setGravity(Gravity.CENTER); RelativeLayout yesbtn = dialog.findViewById(R.id.yes);
            ImageView close = (ImageView) dialog.findViewById(R.id.close);

            // This listener is passed so the rewarded-ad callback can reach Getphoto.
            yesbtn.setOnClickListener(new WatchVideoClickListener(this, dialog));
            close.setOnClickListener(new DismissDialogClickListener(dialog));
            dialog.show();
        } else {
            // Value 4 is set only on the unlocked path, just before navigation.
            AppState.imageQuality = 4;
            Bitmap capturedBitmap = AppState.galleryBitmap;
            if (capturedBitmap != null) {
                AppState.editorBitmap = capturedBitmap;
                Intent intent = new Intent(getphoto.getApplicationContext(), PhotoEditorActivity.class);
                getphoto.startActivity(intent);
            } else {
                getphoto.startActivity(new Intent(getphoto, GalleryActivity.class));
            }
        }
    }
}
