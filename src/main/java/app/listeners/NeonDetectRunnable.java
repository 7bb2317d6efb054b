/*
 * Runs on the UI thread after NeonBitmapCallback has stored the cutout. It runs face detection on
 * the cutout, shows a short toast when no face is found, and displays the cutout in either case.
 */
package app.listeners;

import android.widget.Toast;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.NeonActivity;

import detection.FaceDetection;

public final class NeonDetectRunnable implements Runnable {
    public final NeonBitmapCallback callback;

    public NeonDetectRunnable(NeonBitmapCallback neonBitmapCallback) {
        this.callback = neonBitmapCallback;
    }

    @Override
    public final void run() {
        // The detection result decides only whether the toast appears; nothing else depends on it.
        if (new FaceDetection.FaceDetectorBuilder(this.callback.activity.cutoutBitmap).build().face == null) {
            NeonActivity neonActivity = this.callback.activity;
            Toast.makeText(neonActivity, neonActivity.getString(R.string.txt_not_detect_human), Toast.LENGTH_SHORT).show();
        }
        this.callback.activity.cutoutImageView.setImageBitmap(this.callback.activity.cutoutBitmap);
    }
}
