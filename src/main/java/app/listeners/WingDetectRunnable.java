/*
 * Runs on the UI thread after WingBitmapCallback has stored the cutout. It runs face detection on
 * the cutout, shows a short toast when no face is found, and displays the cutout in either case.
 */
package app.listeners;

import android.widget.Toast;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.WingActivity;

import detection.FaceDetection;

public final class WingDetectRunnable implements Runnable {
    public final WingBitmapCallback callback;

    public WingDetectRunnable(WingBitmapCallback wingBitmapCallback) {
        this.callback = wingBitmapCallback;
    }

    @Override
    public final void run() {
        // The detection result decides only whether the toast appears; nothing else depends on it.
        if (new FaceDetection.FaceDetectorBuilder(this.callback.activity.cutoutBitmap).build().face == null) {
            WingActivity wingActivity = this.callback.activity;
            Toast.makeText(wingActivity, wingActivity.getString(R.string.txt_not_detect_human), Toast.LENGTH_SHORT).show();
        }
        this.callback.activity.cutoutImageView.setImageBitmap(this.callback.activity.cutoutBitmap);
    }
}
