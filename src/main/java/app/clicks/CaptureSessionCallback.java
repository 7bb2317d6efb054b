/*
 * Camera2 session state callback used with CaptureResultCallback. When the session is configured,
 * it builds the stored request and submits a single capture; that capture's completion closes the
 * session and rebuilds CamActivity's preview. onConfigureFailed has an empty body, so after a
 * failed configuration no capture is sent and no preview restart follows.
 */
package app.clicks;

import android.app.Activity;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import com.PeldaTro.Women.FancySaree.PhotoShoot.CamActivity;

public final class CaptureSessionCallback extends CameraCaptureSession.StateCallback {
    public final CaptureRequest.Builder requestBuilder;
    public final CameraCaptureSession.CaptureCallback captureCallback;
    public final CamActivity camActivity;

    public CaptureSessionCallback(CaptureRequest.Builder requestBuilder, CaptureResultCallback captureCallback, CamActivity camActivity) {
        this.requestBuilder = requestBuilder;
        this.captureCallback = captureCallback;
        this.camActivity = camActivity;
    }

    @Override
    public final void onConfigured(CameraCaptureSession session) {
        try {
            // The builder is only built here, so any settings placed on it before configuration
            // finishes are part of the request.
            CaptureRequest captureRequest = this.requestBuilder.build();
            CameraCaptureSession.CaptureCallback captureCallback = this.captureCallback;
            CamActivity camActivity = this.camActivity;
            Activity activity = CamActivity.currentActivity;
            camActivity.getClass();

            // A null handler delivers the callback on the current thread's looper. A
            // CameraAccessException is only printed, so the preview is not rebuilt in that case.
            session.capture(captureRequest, captureCallback, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onConfigureFailed(CameraCaptureSession session) {
    }
}
