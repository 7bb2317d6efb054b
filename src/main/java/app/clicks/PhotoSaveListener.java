/*
 * Handles a still capture from the camera activity's image reader. It decodes the first plane of
 * the latest frame, mirrors and rotates it as the lens and display need, crops it to its
 * non-transparent pixels and shows it in place of the live preview. It writes to the activity's
 * static views, so those must already be set up. On success it enables the next and
 * background-flip buttons and cancels the given dialog. Any failure is only printed, and each
 * acquired frame is closed.
 */
package app.clicks;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.camera2.CameraCharacteristics;
import android.media.Image;
import android.media.ImageReader;
import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.CamActivity;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoSaveListener implements ImageReader.OnImageAvailableListener {

    public final CamActivity activity;
    public final CameraCharacteristics characteristics;
    public final Dialog dialog;


    public PhotoSaveListener(CamActivity activity, CameraCharacteristics characteristics, Dialog dialog) {
        this.activity = activity;
        this.characteristics = characteristics;
        this.dialog = dialog;
    }

    @Override
    public final void onImageAvailable(ImageReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        CamActivity activity = this.activity;
        // Reads the activity's own reader rather than the callback argument, and checkNotNull
        // throws if that reader is null.
        final ImageReader imageReader = activity.imageReader;
        Intrinsics.checkNotNull(imageReader);
        // acquireLatestImage returns null when no frame is waiting, and in that case nothing
        // happens.
        Image mediaImage = imageReader.acquireLatestImage();
        if (mediaImage != null) {
            try {
                ByteBuffer buffer = mediaImage.getPlanes()[0].getBuffer();
                int remaining = buffer.remaining();
                byte[] bytes = new byte[remaining];
                buffer.get(bytes);
                Bitmap bmpRotated = BitmapFactory.decodeByteArray(bytes, 0, remaining);
                Matrix matrix = new Matrix();
                Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                // Mirror the picture for lens facing 0
                if (lensFacing != null && lensFacing == 0) {
                    matrix.postScale(-1.0F, 1.0F);
                }

                // Only landscape frames are turned: display rotation 0 adds 90 degrees and
                // rotation 3 (270) adds 180. Rotations 1 and 2 leave the frame as decoded.
                if (bmpRotated.getWidth() > bmpRotated.getHeight()) {
                    int deviceRotation = activity.getWindowManager().getDefaultDisplay().getRotation();
                    if (deviceRotation == 0) {
                        matrix.postRotate(90.0F);
                    } else if (deviceRotation == 3) {
                        matrix.postRotate(180.0F);
                    }
                }

                Bitmap temp = Bitmap.createBitmap(bmpRotated, 0, 0, bmpRotated.getWidth(), bmpRotated.getHeight(), matrix, true);
                Intrinsics.checkNotNullExpressionValue(temp, "createBitmap(\n          \u2026                        )");

                // Crop to the bounding box of the non-transparent pixels
                int left = temp.getWidth();
                int top = temp.getHeight();
                int bitmapHeight = temp.getHeight();
                int right = -1;
                int bottom = -1;
                for (int y = 0; y < bitmapHeight; y++) {
                    int bitmapWidth = temp.getWidth();
                    for (int x = 0; x < bitmapWidth; x++) {
                        if ((temp.getPixel(x, y) >> 24 & 0xff) > 0) {
                            if (x < left) {
                                left = x;
                            }
                            if (x > right) {
                                right = x;
                            }
                            if (y < top) {
                                top = y;
                            }
                            if (y > bottom) {
                                bottom = y;
                            }
                        }
                    }
                }
                Bitmap originalBitmap;
                // If no pixel has alpha above 0, right stays -1 and checkNotNull below throws. The
                // catch prints the error, and the dialog stays open.
                if (right >= left && bottom >= top) {
                    originalBitmap = Bitmap.createBitmap(temp, left, top, right - left + 1, bottom - top + 1);
                } else {
                    originalBitmap = null;
                }
                Intrinsics.checkNotNull(originalBitmap);

                CamActivity.capturedImage.setVisibility(View.VISIBLE);
                CamActivity.cameraView.setVisibility(View.GONE);
                CamActivity.capturedImage.setImageBitmap(originalBitmap);
                CamActivity.nextButton.setEnabled(true);
                CamActivity.nextButton.setAlpha(1.0F);
                CamActivity.bgFlipButton.setEnabled(true);
                CamActivity.bgFlipButton.setAlpha(1.0F);
                dialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closing the Image in finally hands its buffer back to the reader even after a
                // failure, so later frames can still be acquired.
                mediaImage.close();
            }
        }
    }
}
