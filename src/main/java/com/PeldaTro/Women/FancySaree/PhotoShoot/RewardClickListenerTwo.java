package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.clicks.AppState;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import dialogs.DialogFactory;

/**
 * Gated button on sbglock: while the lock shows, a rewarded ad must be watched first.
 */
public final class RewardClickListenerTwo implements View.OnClickListener {
    public RewardClickListenerTwo(Getphoto activity) {
        super();
        this.outer = activity;
    }

    @Override
    public void onClick(View v) {
        // Slot 11 is also set by InterstitialClickListenerTwo.
        AppState.adSlot = 11;
        // The visibility of sbglock is the lock; only RewardDismissCallbackTwo hides it.
        if (this.outer.findViewById(R.id.sbglock).getVisibility() == View.VISIBLE) {
            Dialog builder = DialogFactory.create(this.outer, 1, R.layout.rewardads);
            // Sets the prompt text and gets the yes button.
            RelativeLayout yes = (RelativeLayout) androidx.fragment.app.z_2.c((TextView) androidx.fragment.app.o_2.c(0,
                    builder.getWindow(), builder, R.id.textView), "Watch Video Ad to unlock feature.", 17, builder,
                    R.id.yes);
            // This dialog is passed to both button listeners so either one can close it.
            yes.setOnClickListener(new RewardWatchClickListenerTwo(this, builder));
            ((ImageView) builder.findViewById(R.id.close)).setOnClickListener(new AdsNotLoadedClickListenerTwo(builder));
            builder.show();
        } else {
            // Unlocked: the editor when there is a captured bitmap, the gallery otherwise.
            if (AppState.capturedBitmap != null) {
                AppState.editorBitmap = AppState.capturedBitmap;
                Intent editorIntent = new Intent(this.outer.getApplicationContext(), PhotoEditorActivity.class);
                this.outer.startActivity(editorIntent);
            } else {
                this.outer.startActivity(new Intent(this.outer, GalleryActivity.class));
            }

        }

    }

    public final Getphoto outer;
}
