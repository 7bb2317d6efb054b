/*
 * Receives a processed bitmap for DripActivity and scales it into the activity's resultBitmap. The
 * dimensions come from merging the source with a blank bitmap of the same size. Display work is
 * then posted to DripResultRunnable on the UI thread.
 */
package app.listeners;

import android.graphics.Bitmap;

import app.photo.BitmapCallback;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.DripActivity;
import app.clicks.BitmapUtils;

public final class DripBitmapCallback implements BitmapCallback {
    public final DripActivity activity;

    @Override
    public final void onResult(Bitmap bitmap) {
        DripActivity drip = activity;

        int width = drip.sourceBitmap.getWidth();
        int height = drip.sourceBitmap.getHeight();
        int[] pixels = new int[(width * height)];
        drip.sourceBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // A new int array is all zeros, so this bitmap is fully transparent.
        int[] blankPixels = new int[pixels.length];
        Bitmap blankBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blankBitmap.setPixels(blankPixels, 0, width, 0, 0, width, height);
        drip.resultBitmap = BitmapUtils.mergeBitmaps(drip.sourceBitmap, blankBitmap, width, height);
        // Scales without filtering to the merged bitmap's width and height; the merged pixels are
        // replaced.
        drip.resultBitmap = Bitmap.createScaledBitmap(bitmap, drip.resultBitmap.getWidth(), drip.resultBitmap.getHeight(), false);
        // View updates must run on the UI thread, so they are posted there rather than done in
        // this callback.
        drip.runOnUiThread(new DripResultRunnable(this));
    }

    public DripBitmapCallback(DripActivity dripActivity) {
        this.activity = dripActivity;
    }
}
