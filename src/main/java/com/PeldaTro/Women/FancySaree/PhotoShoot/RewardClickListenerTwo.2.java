package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dialogs.DialogFactory;
import app.clicks.AppState;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

/**
 * Click handler on Getphoto that either offers a rewarded ad while the sbglock view is visible, or
 * opens the editor or gallery once unlocked.
 */
public final class RewardClickListenerTwo implements View.OnClickListener {
    public final Getphoto owner;

    public RewardClickListenerTwo(Getphoto activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        // Records which control was clicked last; 13 identifies this handler in
        // AppState.lastClickId.
        AppState.lastClickId = 13;
        // If still locked, show ad dialog; otherwise continue navigation
        if (this.owner.findViewById(R.id.sbglock).getVisibility() == View.VISIBLE) {
            // The lock check reads the view's visibility, so hiding sbglock elsewhere is what
            // unlocks this path.
            Dialog adDialog = DialogFactory.create(this.owner, 1, R.layout.rewardads);
            RelativeLayout watchButton = (RelativeLayout) androidx.fragment.app.z_2.c(
                    (TextView) androidx.fragment.app.o_2.c(0, adDialog.getWindow(), adDialog, R.id.textView),
                    "Watch Video Ad to unlock feature.", 17, adDialog, R.id.yes);
            ImageView closeButton = adDialog.findViewById(R.id.close);
            // The watch button receives this listener, so the follow-up handler can reach owner
            // through it.
            watchButton.setOnClickListener(new RewardWatchClickListenerTwo(this, adDialog));
            closeButton.setOnClickListener(new AdsNotLoadedClickListenerTwo(adDialog));
            adDialog.show();
        } else {
            // A non-null captured bitmap goes straight to the editor; otherwise the user picks an
            // image in the gallery first.
            if (AppState.capturedBitmap != null) {
                // PhotoEditorActivity reads the image from AppState.editorBitmap, so it must be
                // set before the activity starts.
                AppState.editorBitmap = AppState.capturedBitmap;
                Intent intent = new Intent(owner.getApplicationContext(), PhotoEditorActivity.class);
                this.owner.startActivity(intent);
            } else {
                owner.startActivity(new Intent(owner, GalleryActivity.class));
            }
        }
    }
}
