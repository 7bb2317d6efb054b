/*
 * Handles a click on the camera screen's action button or the editor's paint button, with the
 * behaviour chosen by the integer mode given at construction. With mode 0 it drives CamActivity
 * through two states, read from the static capturedImage view. When a photo is shown, it reopens a
 * camera and restores the live preview. Otherwise it shows a dialog, stops the preview and starts
 * a still capture on a new session, and the handed-over callbacks take it from there. Any other
 * mode switches PhotoEditorActivity to brush drawing with the first list entry selected and size
 * 20.
 */
package app.clicks

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.graphics.drawable.ColorDrawable
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.view.Surface
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import com.PeldaTro.Women.FancySaree.PhotoShoot.CamActivity
import com.PeldaTro.Women.FancySaree.PhotoShoot.R
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity
import androidx.core.content.ContextCompat
import app.editor.adapter.PhotoEditorAdapter

/**
 * The activity must be a CamActivity when mode is 0 and a PhotoEditorActivity for every other
 * value, because onClick casts it without checking.
 */
class ActionClickListener(val activity: AppCompatActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val cActivity = (activity as CamActivity)
                // Without camera permissions the click only requests them, so taking or discarding
                // a photo waits for a later click.
                if (!cActivity.hasPermissions()) {
                    cActivity.requestPermissions()
                } else {
                    // A captured photo is shown: reopen the camera that took it
                    if (CamActivity.capturedImage!!.visibility == View.VISIBLE) {
                        // The CameraManager is fetched again here, so it is set even if the field
                        // was still null before the characteristics lookup below.
                        cActivity.cameraManager = cActivity.getSystemService(
                            Context.CAMERA_SERVICE
                        ) as CameraManager

                        val characteristics: CameraCharacteristics =
                            cActivity.cameraManager!!.getCameraCharacteristics(cActivity.cameraId!!)
                        val facing =
                            characteristics.get(CameraCharacteristics.LENS_FACING)

                        // Reopens a camera with the same facing as cameraId. A LENS_FACING of BACK
                        // opens the back camera, while FRONT, EXTERNAL or a null value all fall
                        // through to the front camera.
                        if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                            cActivity.openBackCamera()
                        } else {
                            cActivity.openFrontCamera()
                        }
                        CamActivity.capturedImage!!.visibility = View.GONE
                        // Flip and next stay disabled at half opacity while the live preview is
                        // up. CameraTouchListener is reattached to suitImage, and it is detached
                        // again when a capture starts.
                        CamActivity.bgFlipButton!!.isEnabled = false
                        CamActivity.bgFlipButton!!.alpha = 0.5f
                        CamActivity.nextButton!!.isEnabled = false
                        CamActivity.nextButton!!.alpha = 0.5f
                        CamActivity.cameraView!!.visibility = View.VISIBLE
                        CamActivity.suitImage!!.setOnTouchListener(
                            cActivity.CameraTouchListener(
                                cActivity
                            )
                        )
                    } else {
                        // The preview is live: take a still picture
                        val camDialog = Dialog(cActivity)

                        // The dialog has no title bar and a transparent window background, and it
                        // ignores outside taps. It stays up until closed elsewhere and is passed
                        // to PhotoSaveListener below.
                        camDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        camDialog.setContentView(R.layout.camcapturing)
                        camDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        camDialog.setCanceledOnTouchOutside(false)
                        camDialog.show()

                        try {
                            // All capture work is skipped when no camera device is open.
                            if (cActivity.cameraDevice != null) {
                                // The new session gets two outputs: the ImageReader surface that
                                // receives the still and a Surface wrapping the preview texture.
                                // The still request itself targets only the reader.
                                val outputSurfaces =
                                    ArrayList<Surface>(2)
                                outputSurfaces.add(cActivity.imageReader!!.surface)
                                val tex: SurfaceTexture =
                                    CamActivity.cameraView!!.surfaceTexture!!
                                outputSurfaces.add(Surface(tex))
                                val captureBuilder: CaptureRequest.Builder =
                                    cActivity.cameraDevice!!.createCaptureRequest(
                                        CameraDevice.TEMPLATE_STILL_CAPTURE
                                    )
                                captureBuilder.addTarget(cActivity.imageReader!!.surface)
                                // The display rotation is turned into a JPEG_ORIENTATION value by
                                // getImageOrientation, so the encoded image carries an orientation
                                // that matches the device's current rotation.
                                val rotation = cActivity.windowManager.defaultDisplay.rotation

                                captureBuilder.set(
                                    CaptureRequest.JPEG_ORIENTATION,
                                    cActivity.getImageOrientation(rotation)
                                )

                                val reader: ImageReader = cActivity.imageReader!!
                                val readerListener: PhotoSaveListener =
                                    PhotoSaveListener(
                                        cActivity,
                                        cActivity.cameraManager!!.getCameraCharacteristics(
                                            cActivity.cameraDevice!!.id
                                        ),
                                        camDialog
                                    )

                                // A null handler makes the reader deliver images on the looper of
                                // the calling thread, which here is the main thread running
                                // onClick.
                                reader.setOnImageAvailableListener(readerListener, null)

                                val landscapeAdapter: CaptureResultCallback =
                                    CaptureResultCallback(
                                        cActivity
                                    )
                                // Stopping the repeating preview request freezes the preview
                                // before the device is given a new capture session.
                                cActivity.captureSession!!.stopRepeating()

                                // Session creation is asynchronous. CaptureSessionCallback
                                // receives both the still builder and the result callback, so the
                                // capture request reaches the camera only through that callback.
                                cActivity.cameraDevice!!.createCaptureSession(
                                    outputSurfaces,
                                    CaptureSessionCallback(
                                        captureBuilder,
                                        landscapeAdapter,
                                        cActivity
                                    ), null
                                )
                            }
                        } catch (e: CameraAccessException) {
                            // Camera access failures are only logged.
                            e.printStackTrace()
                        }
                        // This runs even if the capture attempt threw, so suitImage stops reacting
                        // to touches once a capture has been tried.
                        CamActivity.suitImage!!.setOnTouchListener(null)
                    }
                }
            }

            else -> {
                // The adapter may be absent, so resetting the selection and refreshing the list
                // are guarded. The list is still shown and scrolled to its first entry either way.
                val holder =
                    (activity as PhotoEditorActivity).brushColorRecycler.getAdapter() as PhotoEditorAdapter?
                (activity).brushColorRecycler.setVisibility(View.VISIBLE)
                if (holder != null) {
                    // Index 0 selects the first entry, and notifyDataSetChanged below redraws the
                    // list with that selection.
                    holder.selectedIndex = 0
                }
                (activity).brushColorRecycler.scrollToPosition(0)
                if (holder != null) {
                    holder.notifyDataSetChanged()
                }
                (activity).sizeLayout.setVisibility(View.VISIBLE)
                (activity).recyclerLayout.setVisibility(View.VISIBLE)
                (activity).eraserLayout.setVisibility(View.GONE)
                (activity).neonButton.setBackgroundResource(R.drawable.background_unslelected)
                (activity).paintButton.setBackgroundResource(R.drawable.background_selected_color)
                (activity).neonButton.setColorFilter(
                    ContextCompat.getColor(
                        activity,
                        R.color.text_color
                    )
                )
                (activity).paintButton.setColorFilter(
                    ContextCompat.getColor(
                        activity,
                        R.color.text_color
                    )
                )
                (activity).photoEditor.brushView.setDrawMode(2)
                (activity).photoEditor.setBrushDrawingMode(true)
                (activity).brushSizeSeekBar.setProgress(20)
            }
        }
    }
}
