/*
 * Ends the rewarded-ad flow begun through RewardDialogYesListener and reaches the activity as
 * owner.parent.owner. On dismissal it hides the filterlock view and opens the editor or gallery
 * only if id 12 is in AppState.unlockedIds, which RewardEarnedListener adds when the reward is
 * earned. After every dismissal it requests a new rewarded ad.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.content.Intent;
import android.view.View;

import app.clicks.AppState;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

/** Hides the lock overlay and proceeds to the editor after the rewarded ad is dismissed. */
public final class RewardAdCallback extends com.google.android.gms.ads.FullScreenContentCallback {

    public final RewardDialogYesListener owner;

    public RewardAdCallback(final RewardDialogYesListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The used ad is cleared so it is not shown again; a failed show also clears it but
        // requests no replacement here.
        owner.parent.owner.rewardedAd = null;
        if (AppState.unlockedIds.contains(12)) {
            owner.parent.owner.findViewById(R.id.filterlock).setVisibility(View.GONE);
            AppState.imageQuality = 21;
            if (AppState.galleryBitmap != null) {
                AppState.editorBitmap = AppState.galleryBitmap;
                owner.parent.owner.startActivity(new Intent(
                        owner.parent.owner.getApplicationContext(), PhotoEditorActivity.class));
            } else {
                owner.parent.owner.startActivity(new Intent(owner.parent.owner, GalleryActivity.class));
            }
        }
        owner.parent.owner.loadRewardedAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        owner.parent.owner.rewardedAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // No-op: nothing to do when ad is shown.
    }
}
