/*
 * Runs on the UI thread after DripBitmapCallback. It looks for a face in the activity's result
 * bitmap and shows a short toast if none is found. It then displays the result and loads the first
 * style's overlay into the drip image.
 */
package app.listeners;

import android.widget.Toast;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.DripActivity;

import detection.FaceDetection;
import app.clicks.BitmapUtils;

public final class DripResultRunnable implements Runnable {
    public final DripBitmapCallback host;

    @Override
    public final void run() {
        DripBitmapCallback drip = host;
        FaceDetection.FaceDetectorBuilder builder = new FaceDetection.FaceDetectorBuilder(drip.activity.resultBitmap);
        FaceDetection.Face faceResult = builder.build().face;

        // A missing face only warns; the result is still shown and the overlay still loaded.
        if (faceResult == null) {
            Toast toast = Toast.makeText(drip.activity, drip.activity.getString(R.string.txt_not_detect_human), Toast.LENGTH_SHORT);
            toast.show();
        }

        drip.activity.resultImageView.setImageBitmap(drip.activity.resultBitmap);
        // Path is built as drip/style/ plus the first style name plus .webp; e.g. name a gives
        // drip/style/a.webp.
        StringBuilder sb = new StringBuilder();
        sb.append("drip/style/");
        // Reads index 0, so styleFiles must not be empty.
        sb.append((String) drip.activity.styleAdapter.styleFiles.get(0));
        sb.append(".webp");
        drip.activity.dripImage.setImageBitmap(BitmapUtils.loadBitmap(drip.activity, sb.toString()));
        if (!"none".equals(drip.activity.styleAdapter.styleFiles.get(0))) {
        }
    }

    public DripResultRunnable(DripBitmapCallback dripBitmapCallback) {
        this.host = dripBitmapCallback;
    }
}
