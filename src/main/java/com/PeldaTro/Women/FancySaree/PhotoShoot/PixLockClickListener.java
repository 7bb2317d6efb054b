/*
 * Handles a tap on the Pix option. While the pixlock view is visible, it shows a reward prompt
 * whose buttons lead to a rewarded ad or close the dialog. Once the lock is hidden, it sets
 * AppState.imageQuality to 8 and opens the editor with the gallery bitmap, or the gallery screen
 * if there is none. PixRewardAdCallback hides the lock after a reward.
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

public final class PixLockClickListener implements View.OnClickListener {
    public final Getphoto getphoto;

    public PixLockClickListener(Getphoto getphoto) {
        this.getphoto = getphoto;
    }

    @Override
    public void onClick(View v) {
        // The lock view's visibility is the only unlock check here; AppState.unlockedIds is not
        // consulted.
        int editedId = R.id.pixlock;
        if (getphoto.findViewById(editedId).getVisibility() == View.VISIBLE) {
            final Dialog dialog = DialogFactory.create(getphoto, 1, R.layout.rewardads);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); TextView textView = dialog.findViewById(R.id.textView);
            // Yes starts the rewarded ad through PixWatchVideoClickListener, which receives this
            // listener so the ad callback can reach Getphoto.
            textView.setText("Watch Video Ad to unlock feature."); textView.setGravity(Gravity.CENTER); RelativeLayout yesbtn = dialog.findViewById(R.id.yes);
            ImageView close = (ImageView) dialog.findViewById(R.id.close);

            yesbtn.setOnClickListener(new PixWatchVideoClickListener(this, dialog));
            // Close only cancels the dialog, leaving the lock visible.
            close.setOnClickListener(new PixDismissDialogClickListener(dialog));
            dialog.show();
        } else {
            // Value 8 is also set by PixRewardAdCallback when it unlocks, so both paths give the
            // editor the same setting.
            AppState.imageQuality = 8;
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
