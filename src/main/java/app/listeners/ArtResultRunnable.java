package app.listeners;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.ArtActivity;

import app.detection.FaceDetection;
import app.utils.AssetUtils;

/**
 * Posted to the UI thread by ArtBitmapCallback after the cutout is scaled, because it updates
 * views and shows a toast.
 */
public final class ArtResultRunnable implements Runnable {
    public final ArtBitmapCallback callback;

    public ArtResultRunnable(ArtBitmapCallback artBitmapCallback) {
        this.callback = artBitmapCallback;
    }

    @Override
    public final void run() {
        FaceDetection.Face face = new FaceDetection.FaceDetectorBuilder(this.callback.activity.cutoutBitmap).build().face;
        ArtActivity artActivity = this.callback.activity;
        // If no face is found the user only gets a warning. The cutout is still shown and the art
        // assets still load.
        if (face == null) {
            Toast.makeText(artActivity, artActivity.getString(R.string.txt_not_detect_human), Toast.LENGTH_SHORT).show();
        }
        this.callback.activity.cutoutImageView.setImageBitmap(this.callback.activity.cutoutBitmap);
        AssetUtils.loadBitmap(artActivity, "art/front/" + ((String) this.callback.activity.artSelection.names.get(0)) + "_front.webp");
        Bitmap backBitmap = AssetUtils.loadBitmap(this.callback.activity, "art/back/" + ((String) this.callback.activity.artSelection.names.get(0)) + "_back.webp");
        // The first selected name picks the asset pair. With "none", backBitmap keeps its previous
        // value.
        if (!"none".equals(this.callback.activity.artSelection.names.get(0))) {
            this.callback.activity.backBitmap = backBitmap;
        }
    }
}
