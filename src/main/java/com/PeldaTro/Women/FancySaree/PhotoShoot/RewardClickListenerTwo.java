/*
 * Is the second rewarded-ad gate, keyed on the lock view sbglock. While that lock is visible, a
 * tap shows the prompt dialog: "yes" goes to RewardWatchClickListenerTwo and "close" goes to
 * AdsNotLoadedClickListenerTwo. While it is hidden, imageQuality becomes 13 and the user is sent
 * to the editor or the gallery. RewardDismissCallbackTwo hides sbglock once id 31 has been earned,
 * so after that every tap goes through the direct branch.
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

public final class RewardClickListenerTwo implements View.OnClickListener {
    public RewardClickListenerTwo(Getphoto activity) {
        super();
        this.outer = activity;
    }

    @Override
    public void onClick(View v) {
        // Only VISIBLE counts as locked; any other visibility value is treated as unlocked.
        if (this.outer.findViewById(R.id.sbglock).getVisibility() == View.VISIBLE) {
            Dialog builder = DialogFactory.create(this.outer, 1, R.layout.rewardads);
            builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); TextView promptText = builder.findViewById(R.id.textView);
            promptText.setText("Watch Video Ad to unlock feature."); promptText.setGravity(Gravity.CENTER); RelativeLayout yes = builder.findViewById(R.id.yes);
            // Passes the dialog to the watch listener, which cancels it first whether or not an ad
            // is available.
            yes.setOnClickListener(new RewardWatchClickListenerTwo(this, builder));
            ((ImageView) builder.findViewById(R.id.close)).setOnClickListener(new AdsNotLoadedClickListenerTwo(builder));
            builder.show();
        } else {
            // Tool 13 is the splash background.
            AppState.imageQuality = 13;
            if (AppState.galleryBitmap != null) {
                // Shares the bitmap reference with the editor slot before the editor activity is
                // opened.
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
