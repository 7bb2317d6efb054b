/*
 * Camera2 capture callback: once a capture finishes, it closes that capture session and asks
 * CamActivity to build a fresh preview session.
 */
package app.clicks;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import com.PeldaTro.Women.FancySaree.PhotoShoot.CamActivity;

public final class CaptureResultCallback extends CameraCaptureSession.CaptureCallback {
    public final CamActivity camActivity;

    public CaptureResultCallback(CamActivity camActivity) {
        this.camActivity = camActivity;
    }

    @Override
    public final void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        // Closed before the new preview session is requested, since a camera device keeps only one
        // active capture session.
        session.close();
        camActivity.createCameraPreviewSession();
    }
}
