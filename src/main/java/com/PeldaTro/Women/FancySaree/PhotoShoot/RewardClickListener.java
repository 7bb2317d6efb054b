/*
 * Gates a feature behind a rewarded ad while the lock view bgclock is visible. With the lock
 * showing, a tap opens a prompt dialog: its yes button hands off to RewardWatchClickListener and
 * its close button to AdsNotLoadedClickListener. With the lock hidden, the tap sets imageQuality
 * to 10 and goes to the editor or the gallery. RewardDismissCallback hides the lock after a
 * rewarded view has unlocked the feature, so later taps take the direct path.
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

import app.clicks.AppState;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import dialogs.DialogFactory;

public final class RewardClickListener implements View.OnClickListener {
    public RewardClickListener(Getphoto activity) {
        super();
        this.outer = activity;
    }

    @Override
    public void onClick(View v) {
        // Lock visibility is the only unlock state checked here; GONE and INVISIBLE both count as
        // unlocked.
        if (this.outer.findViewById(R.id.bgclock).getVisibility() == View.VISIBLE) {
            Dialog builder = DialogFactory.create(this.outer, 1, R.layout.rewardads);
            builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); TextView promptText = builder.findViewById(R.id.textView);
            promptText.setText("Watch Video Ad to unlock feature."); promptText.setGravity(Gravity.CENTER); RelativeLayout yes = builder.findViewById(R.id.yes);
            // Passes the dialog on, so the yes listener can close it before it shows the ad.
            yes.setOnClickListener(new RewardWatchClickListener(this, builder));
            ((ImageView) builder.findViewById(R.id.close)).setOnClickListener(new AdsNotLoadedClickListener(builder));
            builder.show();
        } else {
            // Only the unlocked branch sets this value here; after an ad, the dismiss callback
            // sets the same 10 before it navigates.
            AppState.imageQuality = 10;
            if (AppState.galleryBitmap != null) {
                // Hands the gallery bitmap reference to the editor slot before the editor activity
                // is started.
                AppState.editorBitmap = AppState.galleryBitmap;
                Intent editorIntent = new Intent(this.outer.getApplicationContext(), PhotoEditorActivity.class);
                this.outer.startActivity(editorIntent);
            } else {
                this.outer.startActivity(new Intent(this.outer, GalleryActivity.class));
            }

        }

    }

    public final Getphoto outer;
}
