/*
 * Handles a second control on the camera and editor screens, chosen by mode. Mode 0 switches
 * CamActivity to the camera facing away from cameraId's, closing the current device first and
 * restoring the preview state that ActionClickListener also sets. Mode 1 hides the add-sticker
 * button and slides up the sticker list. Other modes do nothing.
 */
package app.clicks

import android.app.Activity
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.view.View
import com.PeldaTro.Women.FancySaree.PhotoShoot.CamActivity
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity

/**
 * Mode 0 expects a CamActivity, mode 1 a PhotoEditorActivity.
 */
class ModeClickListener(private val activity: Activity, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val cActivity = activity as CamActivity
                // Without permissions the click only requests them, and with no cameraView the
                // click is ignored.
                if (!cActivity.hasPermissions()) {
                    cActivity.requestPermissions()
                } else if ((CamActivity.cameraView != null)) {
                    // Switch to the camera facing the other way
                    cActivity.cameraDevice!!.close()
                    CamActivity.cameraView!!.visibility = View.VISIBLE
                    cActivity.cameraManager = cActivity.getSystemService(
                        Context.CAMERA_SERVICE
                    ) as CameraManager

                    val characteristics: CameraCharacteristics =
                        cActivity.cameraManager!!.getCameraCharacteristics(cActivity.cameraId!!)
                    val facing =
                        characteristics.get(CameraCharacteristics.LENS_FACING)

                    // Picks the opposite facing: BACK opens the front camera, while FRONT,
                    // EXTERNAL or null open the back camera.
                    if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                        cActivity.openFrontCamera()
                    } else {
                        cActivity.openBackCamera()
                    }
                    // Flip and next are disabled at half opacity and any shown photo is hidden,
                    // matching the state used while the preview runs.
                    CamActivity.bgFlipButton!!.isEnabled = false
                    CamActivity.bgFlipButton!!.alpha = 0.5f
                    CamActivity.nextButton!!.isEnabled = false
                    CamActivity.nextButton!!.alpha = 0.5f
                    CamActivity.capturedImage!!.visibility = View.GONE
                    CamActivity.suitImage!!.setOnTouchListener(
                        cActivity.CameraTouchListener(
                            cActivity
                        )
                    )
                }
            }

            1 -> {
                val editorActivity = activity as PhotoEditorActivity
                // The add button stays hidden while the sticker list is slid into view.
                editorActivity.addStickerButton.visibility = View.GONE
                editorActivity.slideUp(editorActivity.stickerListWrapper)
            }

        }
    }
}
