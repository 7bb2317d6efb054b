/*
 * Background job that turns the static cachedBitmap of StickerEraseActivity into a padded working
 * image sized for the canvas. It also keeps an editable copy in sourceBitmap and records the
 * unpadded size in outputWidth and outputHeight. A null cache, an exception or an OutOfMemoryError
 * sets the activity's busy flag, which marks the attempt as failed. The progress dialog is
 * dismissed at the end of the run in every path.
 */
package app.clicks;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.PeldaTro.Women.FancySaree.PhotoShoot.StickerEraseActivity;

/**
 * Pads the shared sticker bitmap with a transparent border and scales it to the canvas.
 */
public final class BitmapPrepareTask implements Runnable {
    public final StickerEraseActivity stickerActivity;
    public final ProgressDialog progressDialog;

    public BitmapPrepareTask(StickerEraseActivity activity, ProgressDialog progressDialog) {
        this.stickerActivity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void run() {
        final ProgressDialog progressDialog = this.progressDialog;
        final StickerEraseActivity stickerActivity = this.stickerActivity;
        try {
            if (StickerEraseActivity.cachedBitmap == null) {
                // A null cache counts as a failure: busy is set and no bitmap fields are touched.
                stickerActivity.busy = true;
            } else {
                stickerActivity.sourceBitmap = StickerEraseActivity.cachedBitmap.copy(StickerEraseActivity
                        .cachedBitmap.getConfig(), true);
                // b is the border width on each side, from 42 dp. For example, with b = 126 a
                // 300x400 image becomes a 552x652 padded bitmap.
                final int b = BitmapUtils.dpToPx(stickerActivity, 42.0f);
                // The size is recorded before padding, so outputWidth and outputHeight always hold
                // the unpadded dimensions that the dismiss listener uses.
                StickerEraseActivity.outputWidth = StickerEraseActivity.cachedBitmap.getWidth();
                StickerEraseActivity.outputHeight = StickerEraseActivity.cachedBitmap.getHeight();
                final Bitmap bitmap = Bitmap.createBitmap(b + (b + StickerEraseActivity.cachedBitmap.getWidth()),
                        b + (b + StickerEraseActivity.cachedBitmap.getHeight()), StickerEraseActivity.cachedBitmap.getConfig());
                final Canvas canvas = new Canvas(bitmap);
                // Color 0 is fully transparent, so the border stays see-through around the drawn
                // image.
                canvas.drawColor(0);
                canvas.drawBitmap(StickerEraseActivity.cachedBitmap, b, b, (Paint) null);
                StickerEraseActivity.cachedBitmap = bitmap;
                // The && binds tighter than the ||. Scaling happens when either side is larger
                // than the canvas, or when both sides are smaller. An image that matches one side
                // exactly and is smaller on the other is left unscaled.
                if (bitmap.getWidth() > stickerActivity.canvasWidth || StickerEraseActivity.cachedBitmap.getHeight() > stickerActivity
                        .canvasHeight || StickerEraseActivity.cachedBitmap.getWidth() < stickerActivity
                        .canvasWidth && StickerEraseActivity.cachedBitmap.getHeight() < stickerActivity.canvasHeight) {
                    StickerEraseActivity.cachedBitmap = BitmapUtils.scaleToFit(StickerEraseActivity.cachedBitmap, stickerActivity
                            .canvasWidth, stickerActivity.canvasHeight);
                }
            }
            // The one-second pause runs on success and on a null cache, but an exception skips it.
            Thread.sleep(1000L);
        } catch (OutOfMemoryError outOfMemoryError) {
            outOfMemoryError.printStackTrace();
            stickerActivity.busy = true;
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            stickerActivity.busy = true;
            progressDialog.dismiss();
        }
        // This dismiss also runs after either catch block, so the dialog is dismissed on every
        // path.
        progressDialog.dismiss();
    }
}
