/*
 * Builds a cut-out from the stored photo on a background thread and hands it to the Motion screen.
 * doInBackground first tries the cached cut-out and mask from PhotoStorage. It runs the segmenter
 * only when both are missing, on a copy of the photo scaled to at most 513 pixels per side. The
 * mask is then brought back to the photo size and composited with it. Results and offsets pass
 * through fields to onPostExecute, which hides the progress bar shown in onPreExecute and passes a
 * non-null cut-out to the listener's Motion.
 */
package app.photo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.AsyncTask;
import android.widget.ProgressBar;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.Motion;

import callback.MotionHolder;
import imaging.BitmapScaler;
import inference.SegmentationModel;
import storage.PhotoStorage;

import java.io.File;

public final class PhotoMaskTask extends AsyncTask<Void, Void, Void> {
    public final Activity activity;
    /**
     * Filled in doInBackground and read in onPostExecute; either may stay null when loading or
     * segmentation fails.
     */
    public Bitmap croppedBitmap;
    public Bitmap croppedMask;
    public final MotionHolder holder;
    /**
     * Position of the cut-out, copied from PhotoStorage when the cache is used and recomputed
     * after a new segmentation.
     */
    public int offsetX;
    public int offsetY;
    public final ProgressBar progressBar;

    public PhotoMaskTask(MotionHolder holder, Motion activity, ProgressBar progressBar) {
        this.holder = holder;
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        Activity motion = this.activity;
        if (motion != null) {
            // The progress bar is toggled on the UI thread through TaskVisibilityRunnable; true
            // shows it.
            motion.runOnUiThread(new TaskVisibilityRunnable(this, true));
        }
    }

    @Override
    public final Void doInBackground(Void... voids) {
        Bitmap croppedBitmap;
        Bitmap croppedMask;
        Activity activity = this.activity;
        // With ignoreCache set, both cache loads are skipped, so segmentation runs again.
        if (PhotoStorage.ignoreCache) {
            croppedBitmap = null;
        } else {
            croppedBitmap = PhotoStorage.load(activity, "temp_croped_bitmap.png");
        }
        this.croppedBitmap = croppedBitmap;
        this.offsetX = PhotoStorage.offsetX;
        this.offsetY = PhotoStorage.offsetY;
        if (PhotoStorage.ignoreCache) {
            croppedMask = null;
        } else {
            croppedMask = PhotoStorage.load(activity, "temp_croped_mask_bitmap.png");
        }
        this.croppedMask = croppedMask;
        // If only one of the two cached images loaded, no segmentation runs and the other stays
        // null.
        if ((this.croppedBitmap == null) && (this.croppedMask == null)) {
            // Nothing cached: segment the original photo and cut it out with the resulting mask
            SemanticSegmenter semanticSegmenter = new SemanticSegmenter();
            Context applicationContext = activity.getApplicationContext();
            new File("file:///android_asset/auto.pb");
            // The model is built from the app's assets and set on the segmenter before segment is
            // called; segment returns null while it is unset.
            semanticSegmenter.model = new SegmentationModel(applicationContext.getAssets());
            Bitmap original = PhotoStorage.load(activity, "temp_original_bitmap.png");
            Bitmap bitmap;
            if (original != null) {
                int width = original.getWidth();
                int height = original.getHeight();
                // The segmenter takes at most 513 pixels per side
                float scale = ((float) 513) / ((float) Math.max(original.getWidth(), original.getHeight()));
                // E.g. a 2000x1500 photo gives a scale of 0.2565, so a 513x385 copy is fed to the
                // segmenter.
                int scaledWidth = Math.round(((float) width) * scale);
                int scaledHeight = Math.round(scale * ((float) height));
                Bitmap segment = semanticSegmenter.segment(BitmapScaler.resize(original, scaledWidth, scaledHeight));
                this.croppedMask = segment;
                if (segment != null) {
                    // Any size difference between the returned mask and the scaled input is split
                    // evenly on both sides and cut away, leaving exactly scaledWidth by
                    // scaledHeight.
                    int extraWidth = segment.getWidth() - scaledWidth;
                    int extraHeight = this.croppedMask.getHeight() - scaledHeight;
                    this.croppedMask = BitmapUtils.crop(this.croppedMask, extraWidth / 2, extraHeight / 2, scaledWidth, scaledHeight);
                    // A mask smaller than the photo on both sides is drawn at exactly width by
                    // height, so both offsets below come out as 0.
                    this.croppedMask = BitmapUtils.centerCrop(this.croppedMask, width, height);
                    this.offsetX = (this.croppedMask.getWidth() - width) / 2;
                    int top = (this.croppedMask.getHeight() - height) / 2;
                    // The offsets are also stored in PhotoStorage, where a later run that uses the
                    // cache reads them.
                    PhotoStorage.offsetX = this.offsetX;
                    PhotoStorage.offsetY = top;
                    this.offsetY = top;
                    PhotoStorage.saveMask(activity, this.croppedMask);
                    Bitmap mask = this.croppedMask;
                    if (mask != null) {
                        int originalWidth = original.getWidth();
                        int originalHeight = original.getHeight();
                        if (originalWidth <= 0 || originalHeight <= 0) {
                            bitmap = null;
                        } else {
                            // ARGB_8888 keeps an alpha channel, so the area outside the mask can
                            // be transparent; the photo must be drawn before the mask for DST_IN
                            // to act on it.
                            bitmap = Bitmap.createBitmap(originalWidth, originalHeight, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            Paint paint = new Paint(1);
                            // DST_IN keeps the photo only where the mask is opaque
                            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                            canvas.drawBitmap(original, 0.0f, 0.0f, null);
                            canvas.drawBitmap(mask, 0.0f, 0.0f, paint);
                            paint.setXfermode(null);
                        }
                    } else {
                        bitmap = null;
                    }
                } else {
                    bitmap = null;
                }
            } else {
                bitmap = null;
            }
            this.croppedBitmap = bitmap;
            PhotoStorage.saveCroppedBitmap(activity, bitmap);
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void unused) {
        Activity activity = this.activity;
        if (activity != null) {
            activity.runOnUiThread(new TaskVisibilityRunnable(this, false));
        }
        Bitmap bitmap = this.croppedBitmap;
        int left = this.offsetX;
        int top = this.offsetY;
        // The holder's listener must be a Motion.MotionLayoutListener, or the cast throws; nothing
        // is shown when the cut-out is null.
        Motion.MotionLayoutListener listener = (Motion.MotionLayoutListener) this.holder.listener;
        if (bitmap != null) {
            Motion motion = listener.motion;
            // The cut-out and its offsets are set and cutoutReady is flagged before showCutout is
            // called.
            motion.cutout = bitmap;
            motion.cutoutX = left;
            motion.cutoutY = top;
            motion.cutoutReady = true;
            Color.parseColor("#FFFFFF");
            motion.showCutout();
        }
    }
}
