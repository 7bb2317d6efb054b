/*
 * Receives a processed bitmap, stretches it to the size of the activity's original image and
 * stores it as the activity's resultBitmap, then posts HumanDetectRunnable to the UI thread to
 * show it. The activity's originalBitmap must be set before onResult runs, and resultBitmap is
 * shared state that the posted runnable reads.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.BgChangeActivity;

import app.photo.BitmapCallback;
import app.clicks.BitmapUtils;

public final class BgChangeBitmapCallback
        implements BitmapCallback
{
    public final BgChangeActivity activity;

    public BgChangeBitmapCallback(BgChangeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResult(Bitmap gpuimage)
    {
        int width = this.activity.originalBitmap.getWidth();
        int height = this.activity.originalBitmap.getHeight();
        int pixelCount = width * height;
        Bitmap originalBitmap =this.activity.originalBitmap;
        int[] originalPixels = new int[pixelCount];
        originalBitmap.getPixels(originalPixels, 0, width, 0, 0, width, height);
        // A zero-filled ARGB array, so the blank bitmap's pixels are all fully transparent.
        int[] emptyPixels = new int[pixelCount];
        Bitmap createdBitmap=Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);
        Bitmap blankBitmap= createdBitmap;
        blankBitmap.setPixels(emptyPixels, 0, width, 0, 0, width, height);
        this.activity.resultBitmap = BitmapUtils.mergeBitmaps(this.activity.originalBitmap, blankBitmap, width, height);

        // Only the merged bitmap's width and height are used from here on: the incoming image is
        // scaled to them without filtering and replaces the merged result.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(gpuimage, activity.resultBitmap.getWidth(), activity.resultBitmap.getHeight(), false);
        activity.resultBitmap = scaledBitmap;

        // The face check, toast and image view update in HumanDetectRunnable touch views, so they
        // are posted to the UI thread.
        activity.runOnUiThread(new HumanDetectRunnable(this));
    }
}
