package app.clicks;

import android.app.Activity;
import android.media.Image;
import android.media.ImageReader;

import com.PeldaTro.Women.FancySaree.PhotoShoot.CamActivity;

/**
 * Closes each frame as it arrives. The image is null when no new frame is ready.
 */
public final class ImageAvailableListener implements ImageReader.OnImageAvailableListener {

    @Override
    public final void onImageAvailable(ImageReader reader) {
        Activity current = CamActivity.currentActivity;
        Image image = reader.acquireLatestImage();
        if (image != null) {
            // Closing returns the buffer to the reader. Without it, the reader stops delivering
            // frames once its buffers are used up.
            image.close();
        }
    }
}
