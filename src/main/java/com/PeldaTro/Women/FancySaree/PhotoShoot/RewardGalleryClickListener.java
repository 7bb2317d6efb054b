/*
 * Handles the confirm button of the unlock dialog opened from the gallery adapter. It closes the
 * dialog and, if a rewarded ad is loaded, shows it. Earning the reward records the suit index in
 * AppState.downloadedIds. When the ad is dismissed, the suit is applied and the gallery adapter
 * refreshed only if that index was recorded, so closing the ad early leaves the suit locked. With
 * no ad loaded it shows a toast and starts a new load.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.clicks.AppState;

public final class RewardGalleryClickListener implements View.OnClickListener {
    public final GalleryCallback owner;
    public final Dialog dialog;
    public final int suitIndex;

    public RewardGalleryClickListener(GalleryCallback owner, Dialog dialog, int imageIndex) {
        this.owner = owner;
        this.dialog = dialog;
        this.suitIndex = imageIndex;
    }

    @Override
    public void onClick(View view) {
        // Cancelled first so the dialog is gone whether or not an ad can be shown.
        dialog.cancel();
        if (this.owner.fragment.rewardedAd != null) {
            this.owner.fragment.rewardedAd.show(this.owner.fragment.getActivity(), new OnUserEarnedRewardListener() {
                @Override
                public final void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    AppState.downloadedIds.add(suitIndex);
                }
            });
            this.owner.fragment.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public final void onAdDismissedFullScreenContent() {
                    // A rewarded ad is shown once, so the reference is cleared before a new one is
                    // requested.
                    owner.fragment.rewardedAd = null;
                    if (AppState.downloadedIds.contains(suitIndex)) {
                        SuitGalleryFragment.applySuit(owner.fragment, suitIndex);
                        // Rebinds the gallery rows now that the index is in downloadedIds.
                        SuitGalleryFragment.galleryAdapter.notifyDataSetChanged();
                    }
                    owner.fragment.loadRewardedAd();
                }

                @Override
                public final void onAdFailedToShowFullScreenContent(AdError adError) {
                    // The reference is cleared without a reload here; a later tap then takes the
                    // else branch, which starts one.
                    owner.fragment.rewardedAd = null;
                }
                @Override
                public final void onAdShowedFullScreenContent() {
                }
            });
        } else {
            // A null ad is reported to the user as no connection, and the load started next may
            // make an ad ready for a later tap.
            Toast.makeText(this.owner.fragment.getActivity(), "No Internet", Toast.LENGTH_SHORT).show();
            this.owner.fragment.loadRewardedAd();
        }
    }
}
