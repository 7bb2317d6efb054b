/*
 * Handles taps on the beauty feature button of Getphoto. While the beautylock view is visible, a
 * tap opens a prompt to watch a reward ad instead. Otherwise the tap sets AppState.imageQuality to
 * 16 and either opens the photo editor on the loaded gallery bitmap or, when no gallery bitmap is
 * loaded, opens the gallery.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.view.Gravity;
import android.graphics.Color;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dialogs.DialogFactory;
import app.clicks.AppState;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

public final class BeautyClickListener implements View.OnClickListener {
    /**
     * This is the hosting Getphoto screen. The watch listener and the ad callback reach its views
     * and its rewarded ad through this field.
     */
    public final Getphoto owner;

    public BeautyClickListener(Getphoto activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        // BeautyRewardAdCallback hides beautylock after a reward, so later clicks skip the dialog.
        if (this.owner.findViewById(R.id.beautylock).getVisibility() == View.VISIBLE) {
            Dialog dialog = DialogFactory.create(this.owner, 1, R.layout.rewardads);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); TextView promptText = dialog.findViewById(R.id.textView);
            promptText.setText("Watch Video Ad to unlock feature."); promptText.setGravity(Gravity.CENTER); RelativeLayout btnYes = dialog.findViewById(R.id.yes);
            ImageView btnClose = dialog.findViewById(R.id.close);
            // The watch listener keeps this object so it can later reach owner and its rewarded
            // ad.
            btnYes.setOnClickListener(new BeautyWatchClickListener(this, dialog));
            // The close icon gets its own listener, separate from the Yes button.
            btnClose.setOnClickListener(new AdsNotLoadedClickListener(dialog));
            dialog.show();
        } else if (AppState.galleryBitmap != null) {
            AppState.imageQuality = 16;
            // The editor bitmap field now refers to the same bitmap object as galleryBitmap.
            AppState.editorBitmap = AppState.galleryBitmap;
            Intent intent = new Intent(this.owner.getApplicationContext(), PhotoEditorActivity.class);
            this.owner.startActivity(intent);
        } else {
            AppState.imageQuality = 16;
            this.owner.startActivity(new Intent(this.owner, GalleryActivity.class));
        }
    }
}
