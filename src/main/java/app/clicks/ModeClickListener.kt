package app.clicks

import android.app.Activity
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.view.View
import com.PeldaTro.Women.FancySaree.PhotoShoot.CamActivity
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity
import com.applovin.impl.mediation.debugger.ui.testmode.a_2

/**
 * Mode 0 expects a CamActivity, mode 1 a PhotoEditorActivity; any other value forwards the click
 * to a_2, so the activity must be one for that case.
 */
class ModeClickListener(private val activity: Activity, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val cActivity = activity as CamActivity
                if (!cActivity.hasPermissions()) {
                    cActivity.askPermissions()
                } else if ((CamActivity.textureView != null)) {
                    // Switch to the camera facing the other way
                    cActivity.cameraDevice!!.close()
                    CamActivity.textureView!!.visibility = View.VISIBLE
                    cActivity.manager = cActivity.getSystemService(
                        Context.CAMERA_SERVICE
                    ) as CameraManager

                    val characteristics: CameraCharacteristics =
                        cActivity.manager!!.getCameraCharacteristics(cActivity.cameraId!!)
                    val facing =
                        characteristics.get(CameraCharacteristics.LENS_FACING)

                    // The camera opened is the opposite of the one cameraId currently names; a
                    // null facing opens the back camera.
                    if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                        cActivity.openFrontCamera()
                    } else {
                        cActivity.openBackCamera()
                    }
                    CamActivity.flipButton!!.isEnabled = false
                    CamActivity.flipButton!!.alpha = 0.5f
                    CamActivity.saveButton!!.isEnabled = false
                    CamActivity.saveButton!!.alpha = 0.5f
                    // Any captured photo is hidden because switching always returns to the live
                    // preview.
                    CamActivity.capturedImageView!!.visibility = View.GONE
                    CamActivity.captureButton!!.setOnTouchListener(
                        CamActivity.CameraSwitchTouchListener(
                            cActivity
                        )
                    )
                }
            }

            1 -> {
                val editorActivity = activity as PhotoEditorActivity
                // The main tools are hidden before the panel slides up so the two do not overlap.
                editorActivity.mainToolsLayout.visibility = View.GONE
                editorActivity.slideUp(editorActivity.slideUpPanel)
            }

            else -> a_2.a(activity as a_2, view)
        }
    }
}
