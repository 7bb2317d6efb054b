/*
 * Runnable that loads BlurActivity's image at the measured size of its container and blurs it with
 * the blur view's current radius. It then resets that view to scale 1 and redraws it. Both bitmaps
 * go into static BlurActivity fields that the blur view shares.
 */
package app.listeners;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.BlurActivity;

import java.io.IOException;

import utils.AppConstants;

public final class BlurImageLoader implements Runnable {
    public final BlurActivity activity;

    @Override
    public final void run() {
        BlurActivity blurActivity = activity;
        try {
            // Measured sizes are zero until the container has been laid out, so this should run
            // after layout.
            BlurActivity.originalBitmap = AppConstants.loadBitmap(blurActivity, blurActivity.imageUri, blurActivity.imageContainer.getMeasuredWidth(), blurActivity.imageContainer.getMeasuredHeight());
            BlurActivity.blurredBitmap = BlurActivity.blurBitmap(blurActivity.getApplicationContext(), BlurActivity.originalBitmap, BlurActivity.blurView.blurRadius);
            BlurActivity.blurView.setupView();
            BlurActivity.blurView.scaleFactor = 1.0f;
            BlurActivity.blurView.applyScale();
            BlurActivity.blurView.updateBlur();
            BlurActivity.blurView.refreshView();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public BlurImageLoader(BlurActivity blurActivity) {
        this.activity = blurActivity;
    }
}
