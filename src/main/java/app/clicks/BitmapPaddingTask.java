/*
 * Pads the bitmap in StickerEraseActivity1.cachedBitmap with a transparent border on every side
 * and may then rescale the padded result with BitmapUtils.scaleToFit against the activity's
 * screenWidth and maxImageHeight. Before padding, it keeps an unpadded mutable copy in the
 * activity's sourceBitmap and records the original size in targetWidth and targetHeight. The task
 * reads and replaces that static field, so cachedBitmap must be set before it runs. A missing
 * bitmap or a thrown error sets isImporting on the activity, and the progress dialog is dismissed
 * when the run ends.
 */
package app.clicks;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.PeldaTro.Women.FancySaree.PhotoShoot.StickerEraseActivity1;

public final class BitmapPaddingTask implements Runnable {
    public final ProgressDialog dialog;
    public final StickerEraseActivity1 activity;

    @Override
    public final void run() {
        Dialog dialog = this.dialog;
        StickerEraseActivity1 activity = this.activity;
        try {
            Bitmap bitmap = StickerEraseActivity1.cachedBitmap;
            if (bitmap == null) {
                activity.isImporting = true;
            } else {
                // The copy is taken before cachedBitmap is replaced below, so sourceBitmap keeps
                // the unpadded pixels.
                activity.sourceBitmap = bitmap.copy(bitmap.getConfig(), true);
                int padding = BitmapUtils.dpToPx(activity, 42.0F);
                // The size is read here while cachedBitmap still points at the unpadded image.
                StickerEraseActivity1.targetWidth = StickerEraseActivity1.cachedBitmap.getWidth();
                StickerEraseActivity1.targetHeight = StickerEraseActivity1.cachedBitmap.getHeight();
                // Example: with a padding of 84 pixels, a 500 by 400 bitmap becomes 668 by 568 and
                // is drawn at (84, 84).
                Bitmap padded = Bitmap.createBitmap(StickerEraseActivity1.cachedBitmap.getWidth() + padding + padding,
                        StickerEraseActivity1.cachedBitmap.getHeight() + padding + padding, StickerEraseActivity1.cachedBitmap.getConfig());
                Canvas canvas = new Canvas(padded);
                canvas.drawColor(0);
                float offset = padding;
                canvas.drawBitmap(StickerEraseActivity1.cachedBitmap, offset, offset, null);
                StickerEraseActivity1.cachedBitmap = padded;
                // The bitmap is rescaled when the padded result is wider than screenWidth or
                // taller than maxImageHeight, or when it is smaller than both. A bitmap within
                // both limits that equals at least one of them is left as is.
                if (padded.getWidth() > activity.screenWidth || StickerEraseActivity1.cachedBitmap.getHeight() > activity.maxImageHeight
                        || StickerEraseActivity1.cachedBitmap.getWidth() < activity.screenWidth && StickerEraseActivity1.cachedBitmap.getHeight() < activity.maxImageHeight) {
                    StickerEraseActivity1.cachedBitmap = BitmapUtils.scaleToFit(StickerEraseActivity1.cachedBitmap, activity.screenWidth, activity.maxImageHeight);
                }
            }
            Thread.sleep(1000L);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            activity.isImporting = true;
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            activity.isImporting = true;
            dialog.dismiss();
        }
        dialog.dismiss();
    }

    public BitmapPaddingTask(StickerEraseActivity1 activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
