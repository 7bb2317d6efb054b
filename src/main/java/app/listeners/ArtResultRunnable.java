/*
 * Runs on the UI thread after ArtBitmapCallback has stored the cutout. It checks the cutout for a
 * face, shows it, and loads the front and back overlay images for the first selected art name from
 * the assets under art/front and art/back.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.ArtActivity;

import detection.FaceDetection;
import app.clicks.BitmapUtils;

public final class ArtResultRunnable implements Runnable {
    public final ArtBitmapCallback callback;

    public ArtResultRunnable(ArtBitmapCallback artBitmapCallback) {
        this.callback = artBitmapCallback;
    }

    @Override
    public final void run() {
        FaceDetection.Face face = new FaceDetection.FaceDetectorBuilder(this.callback.activity.cutoutBitmap).build().face;
        ArtActivity artActivity = this.callback.activity;
        // A missing face only shows a toast; the cutout and overlays are still applied below.
        if (face == null) {
            Toast.makeText(artActivity, artActivity.getString(R.string.txt_not_detect_human), Toast.LENGTH_SHORT).show();
        }
        this.callback.activity.cutoutImageView.setImageBitmap(this.callback.activity.cutoutBitmap);
        // The asset path is built from the first entry of artSelection.names, e.g. the name "a1"
        // loads art/front/a1_front.webp.
        this.callback.activity.frontImageView.setImageBitmap(BitmapUtils.loadBitmap(artActivity, "art/front/" + ((String) this.callback.activity.artSelection.names.get(0)) + "_front.webp"));
        Bitmap backBitmap = BitmapUtils.loadBitmap(this.callback.activity, "art/back/" + ((String) this.callback.activity.artSelection.names.get(0)) + "_back.webp");
        // For the name "none" the loaded back image is discarded and the activity's existing
        // backBitmap is shown again.
        if (!"none".equals(this.callback.activity.artSelection.names.get(0))) {
            this.callback.activity.backBitmap = backBitmap;
        }
        this.callback.activity.backImageView.setImageBitmap(this.callback.activity.backBitmap);
    }
}
