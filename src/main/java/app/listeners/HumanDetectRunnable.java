/*
 * Runs on the UI thread after BgChangeBitmapCallback stores its result. It runs face detection on
 * the activity's resultBitmap, shows a short toast when no face is found, and then shows the
 * bitmap in the preview.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;

import detection.FaceDetection;

public final class HumanDetectRunnable
        implements Runnable
{
    public final BgChangeBitmapCallback owner;

    public HumanDetectRunnable(BgChangeBitmapCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        Bitmap bitmap = this.owner.activity.resultBitmap;
        // A null face field means the detector found no face; the toast only warns, and the image
        // is displayed either way.
        if (new FaceDetection.FaceDetectorBuilder(bitmap).build().face == null) {
            Context context = this.owner.activity;
            Toast.makeText(context, context.getString(R.string.txt_not_detect_human), Toast.LENGTH_SHORT).show();
        }
        owner.activity.previewImageView.setImageBitmap(owner.activity.resultBitmap);
    }
}
