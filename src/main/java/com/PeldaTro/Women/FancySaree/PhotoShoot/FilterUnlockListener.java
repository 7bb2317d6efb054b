/*
 * Routes each grid click to one of three paths: the reward-ad dialog, the interstitial countdown,
 * or applying the suit at once, based on shared AppState values. The reward path hands the dialog
 * and index to RewardRecyclerClickListener. The ad path replaces the fragment's timer with an
 * InterstitialTimer built on a GalleryCallback for the same fragment.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.view.Window;
import android.graphics.Color;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.clicks.AppState;
import app.clicks.CancelDialogListener;

/**
 * Routes a click on the suit tab's two-column grid: every fifth suit not in downloadedIds asks for
 * a rewarded ad, other clicks go through the interstitial count as on the suit row.
 */
public final class FilterUnlockListener implements ThumbnailPanel.ItemClickListener {
    public final SuitGalleryFragment owner;

    public FilterUnlockListener(SuitGalleryFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(int i) {
        Dialog dialog = new Dialog(owner.getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Index 0 also passes i % 5 == 0, so suits 0, 5, 10 and so on stay locked until their
        // index is in downloadedIds.
        if (i % 5 == 0 && !AppState.downloadedIds.contains(i)) {
            dialog.setContentView(R.layout.rewardads);
            TextView text = dialog.findViewById(R.id.textView);
            text.setText("Watch Video Ad to unlock suit.");
            RelativeLayout yes = dialog.findViewById(R.id.yes);
            ImageView close = dialog.findViewById(R.id.close);
            yes.setOnClickListener(new RewardRecyclerClickListener(this, dialog, i));
            close.setOnClickListener(new CancelDialogListener(dialog));
            dialog.show();
        } else if (++AppState.clickCount == 2 || AppState.clickCount % 4 == 0) {
            dialog.setContentView(R.layout.adsloading);
            dialog.setCancelable(false);
            // The earlier countdown is cancelled so it cannot fire after its dialog is replaced.
            if (owner.timer != null) {
                owner.timer.cancel();
            }
            owner.timer = new InterstitialTimer(new GalleryCallback(owner), dialog, i);
            owner.timer.start();
            dialog.show();
        } else {
            SuitGalleryFragment.applySuit(owner, i);
        }
    }
}
