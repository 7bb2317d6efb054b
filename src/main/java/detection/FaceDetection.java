/*
 * Builds a FaceDetection by copying the bitmap into an RGB_565 bitmap of even width. It then asks
 * android.media.FaceDetector for at most one face and wraps the first hit as a Face holding its
 * midpoint and eye distance.
 */
package detection;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.media.FaceDetector;

/**
 * Looks for a face in a bitmap with android.media.FaceDetector. face stays null when none is found.
 */
public final class FaceDetection {
    public Face face;

    public static final class Face {
        public final PointF midPoint = new PointF();
        public final float eyesDistance;

        Face(FaceDetector.Face found) {
            // getMidPoint writes into the final PointF, so the point object itself never changes.
            found.getMidPoint(midPoint);
            eyesDistance = found.eyesDistance();
        }
    }

    public static final class FaceDetectorBuilder {
        public final Bitmap bitmap;

        public FaceDetectorBuilder(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public FaceDetection build() {
            FaceDetection detection = new FaceDetection();
            // FaceDetector reads RGB_565 bitmaps of even width.
            int width = bitmap.getWidth() & ~1;
            // Drawing at 0,0 onto the narrower copy drops the last column on an odd width: 1081
            // becomes 1080.
            Bitmap rgb = Bitmap.createBitmap(width, bitmap.getHeight(), Bitmap.Config.RGB_565);
            new Canvas(rgb).drawBitmap(bitmap, 0, 0, null);
            FaceDetector.Face[] found = new FaceDetector.Face[1];
            // The maxFaces value of 1 and the one-slot array agree; findFaces returns how many
            // faces it filled in.
            if (new FaceDetector(width, bitmap.getHeight(), 1).findFaces(rgb, found) > 0) {
                detection.face = new Face(found[0]);
            }
            return detection;
        }
    }
}
