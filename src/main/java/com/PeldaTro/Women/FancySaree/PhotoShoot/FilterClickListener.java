/*
 * Handles a tap for the Getphoto owner: either it offers a rewarded video ad to unlock the action,
 * or it goes straight on to editing. While the owner's filterlock view is visible, a dialog opens
 * whose yes view goes to RewardDialogYesListener and whose close view goes to
 * AdsNotLoadedCloseListener, both sharing that dialog. Otherwise 21 is stored in
 * AppState.imageQuality, and PhotoEditorActivity opens with the selected bitmap, or
 * GalleryActivity opens when none is selected.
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

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

import app.clicks.AppState;
import dialogs.DialogFactory;

public final class FilterClickListener implements View.OnClickListener {
    
    public FilterClickListener(Getphoto owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Getphoto activity = this.owner;

        // The lock view's visibility is the only unlock state read here, so INVISIBLE counts as
        // unlocked just as GONE does.
        if (activity.findViewById(R.id.filterlock).getVisibility()== View.VISIBLE) {
            Dialog dialog = DialogFactory.create(activity,1,R.layout.rewardads);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); TextView textView = dialog.findViewById(R.id.textView);
            textView.setText("Watch Video Ad to unlock feature."); textView.setGravity(Gravity.CENTER); final RelativeLayout yes = dialog.findViewById(R.id.yes);
            final ImageView close = dialog.findViewById(R.id.close);
            yes.setOnClickListener(new RewardDialogYesListener(this, dialog));
            close.setOnClickListener(new AdsNotLoadedCloseListener( dialog));

            dialog.show();
        }
        else {
            AppState.imageQuality = 21;
            Bitmap bitmap = AppState.selectedBitmap;
            if (bitmap != null) {
                // The editor receives the image through AppState.editorBitmap; the intent itself
                // carries no extras.
                AppState.editorBitmap = bitmap;
                Intent intent = new Intent(activity.getApplicationContext(), PhotoEditorActivity.class);
                activity.startActivity(intent);
            } else {
                // With no selected image, the user is sent to pick one instead.
                activity.startActivity(new Intent(activity, GalleryActivity.class));
            }
        }
    }
    public final Getphoto owner;
}
