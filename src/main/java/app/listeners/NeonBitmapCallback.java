/*
 * Receives a processed bitmap for the neon screen, resizes it to the dimensions of the activity's
 * source image and stores it as the activity's cutout. It then posts NeonDetectRunnable to the UI
 * thread for face checking and display.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.NeonActivity;

import app.photo.BitmapCallback;
import app.clicks.BitmapUtils;

public final class NeonBitmapCallback implements BitmapCallback {
    public final NeonActivity activity;

    public NeonBitmapCallback(NeonActivity neonActivity) {
        this.activity = neonActivity;
    }

    @Override
    public final void onResult(Bitmap bitmap) {
        int width = this.activity.sourceBitmap.getWidth();
        int height = this.activity.sourceBitmap.getHeight();
        int[] pixels = new int[(width * height)];
        this.activity.sourceBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // A new int array is all zeros, so the blank bitmap is filled with fully transparent
        // pixels.
        int[] emptyPixels = new int[pixels.length];
        Bitmap blankBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blankBitmap.setPixels(emptyPixels, 0, width, 0, 0, width, height);
        this.activity.cutoutBitmap = BitmapUtils.mergeBitmaps(this.activity.sourceBitmap, blankBitmap, width, height);
        // The merge result from the line above is replaced here; only its width and height are
        // kept, as the target size for scaling the incoming bitmap without filtering.
        this.activity.cutoutBitmap = Bitmap.createScaledBitmap(bitmap, this.activity.cutoutBitmap.getWidth(), this.activity.cutoutBitmap.getHeight(), false);
        // Image views must be updated on the UI thread, so the follow-up work is posted there.
        this.activity.runOnUiThread(new NeonDetectRunnable(this));
    }
}
