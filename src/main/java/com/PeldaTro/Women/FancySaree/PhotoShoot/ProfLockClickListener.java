package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.clicks.AppState;
import dialogs.DialogFactory;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

/**
 * Prof lock handler. The visibility of R.id.proflock is the lock state.
 */
public final class ProfLockClickListener implements View.OnClickListener {
    public final Getphoto getphoto;

    public ProfLockClickListener(Getphoto getphoto) {
        this.getphoto = getphoto;
    }

    @Override
    public void onClick(View v) {
        // lastAction 4 marks this path. Other listeners use 3, 6, 7 and 8.
        AppState.lastAction = 4;
        int editedId = R.id.proflock;
        // While the lock view is visible, the feature needs a rewarded ad. RewardAdCallback hides
        // the view once id 1 is granted.
        if (getphoto.findViewById(editedId).getVisibility() == View.VISIBLE) {
            final Dialog dialog = DialogFactory.create(getphoto, 1, R.layout.rewardads);
            TextView textView = (TextView) androidx.fragment.app.o_2.c(0, dialog.getWindow(), dialog, R.id.textView);
            RelativeLayout yesbtn = (RelativeLayout) androidx.fragment.app.z_2.c(textView,
                    "Watch Video Ad to unlock feature.", 17, dialog, R.id.yes);
            ImageView close = (ImageView) dialog.findViewById(R.id.close);

            // The watch listener keeps this listener so its callbacks can reach getphoto.
            yesbtn.setOnClickListener(new WatchVideoClickListener(this, dialog));
            close.setOnClickListener(new DismissDialogClickListener(dialog));
            dialog.show();
        } else {
            // Unlocked path: captured bitmap to the editor, otherwise to the gallery.
            Bitmap capturedBitmap = AppState.capturedBitmap;
            if (capturedBitmap != null) {
                AppState.editBitmap = capturedBitmap;
                Intent intent = new Intent(getphoto.getApplicationContext(), PhotoEditorActivity.class);
                getphoto.startActivity(intent);
            } else {
                getphoto.startActivity(new Intent(getphoto, GalleryActivity.class));
            }
        }
    }
}
