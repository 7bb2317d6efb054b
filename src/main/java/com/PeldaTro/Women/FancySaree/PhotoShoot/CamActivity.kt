/*
 * Shows a live camera preview behind an overlay image picked from numbered drawables, and lets a
 * returned picture replace the preview as the shared background bitmap. Once the TextureView's
 * surface is ready, the listener opens the front camera. openFrontCamera and openBackCamera each
 * pick a lens, choose a preview size, set the view transform, check permission and call
 * openCamera. The device then arrives in cameraStateCallback, which starts a repeating preview
 * request on the texture surface. Several views and the running activity sit in companion fields,
 * and a granted permission request ends in recreate(), which runs the whole sequence again.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Size
import android.util.SparseIntArray
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.Window
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider

import java.io.File
import java.io.IOException
import java.util.Arrays
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import app.clicks.AppState
import app.clicks.ActionClickListener
import app.clicks.ActionClickListener2
import app.clicks.ActionClickListener3
import app.clicks.AdjustClickListener
import app.clicks.BackClickListener2
import app.clicks.CallbackAdapter
import app.clicks.ClickDispatcher
import app.clicks.ClickDispatcher2
import app.clicks.CounterClickListener
import app.clicks.DialogCancelClickListener
import app.clicks.FlipImageClickListener
import app.clicks.FrameClickListener
import app.clicks.ImageAvailableListener
import app.clicks.ModeClickListener
import app.clicks.ResolutionHandler
import app.clicks.ScreenSetup
import app.clicks.SuitFlipClickListener
import app.clicks.SwipeTouchListener

/**
 * Holds the camera objects as mutable fields that are filled step by step: cameraManager in
 * open*Camera, cameraDevice in onOpened, captureSession in onConfigured, and all are cleared again
 * by closeCamera.
 */
class CamActivity : AppCompatActivity() {

    lateinit var cameraManager: CameraManager
    /**
     * Set by openFrontCamera or openBackCamera through chooseOptimalSize; while it is null,
     * configureTransform returns without touching the view.
     */
    var previewSize: Size? = null
    /**
     * Id of the first lens found with the requested facing in the last open*Camera call; it is
     * passed to openCamera.
     */
    var cameraId: String? = null

    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    @JvmField
    var designView: RelativeLayout? = null
    var cameraButtonLayout: LinearLayout? = null
    var overMenuLayout: LinearLayout? = null
    var suitLayout: LinearLayout? = null
    var suitFlipLayout: LinearLayout? = null
    @JvmField
    var picsLayout: LinearLayout? = null
    var camLayout: LinearLayout? = null
    var galLayout: LinearLayout? = null
    var adjLayout: LinearLayout? = null
    var takePictureLayout: LinearLayout? = null

    @JvmField
    var imageReader: ImageReader? = null
    /**
     * Built from TEMPLATE_PREVIEW in createCameraPreviewSession with the texture surface as its
     * only target, then reused for the repeating request once the session is configured.
     */
    var captureRequestBuilder: CaptureRequest.Builder? = null
    var cameraDevice: CameraDevice? = null
    var captureSession: CameraCaptureSession? = null

    var arrowLeft: ImageView? = null
    var arrowRight: ImageView? = null

    /**
     * Number of the overlay drawable on screen, kept in 1..20 by CameraTouchListener; 1 to 9 map
     * to names padded with a zero, such as suit01, and 10 to 20 map to suit10 to suit20.
     */
    @JvmField
    var suitIndex: Int? = 1

    /**
     * onOpened must store the device before starting the preview session, because
     * createCameraPreviewSession and its onConfigured callback read cameraDevice. onError clears
     * the field so that a pending onConfigured returns early.
     */
    val cameraStateCallback: CameraDevice.StateCallback = object : CameraDevice.StateCallback() {
        override fun onOpened(camera: CameraDevice) {
            cameraDevice = camera
            createCameraPreviewSession()
        }
        override fun onDisconnected(camera: CameraDevice) {
            camera.close()
        }
        override fun onError(camera: CameraDevice, error: Int) {
            camera.close()
            cameraDevice = null
        }
    }
    /**
     * Companion members are shared by every instance of the activity; currentActivity is set in
     * onCreate.
     */
    companion object {
        @JvmField
        var currentActivity: Activity? = null

        /**
         * A RESULT_OK for this request code only shows a toast in onActivityResult.
         */
        const val REQ_CODE_VERSION_UPDATE = 17326
        @JvmField
        var nextButton: LinearLayout? = null
        @JvmField
        var bgFlipButton: LinearLayout? = null

        @JvmField
        var cameraView: TextureView? = null
        @JvmField
        var suitImage: ImageView? = null
        @JvmField
        var capturedImage: ImageView? = null

        /**
         * Returns the size whose width/height ratio is nearest 1280/720 (about 1.778). The strict
         * < keeps the first of several equally close sizes, and an empty array gives null.
         * Example: from 640x480 (ratio 1.333, diff 0.444) and 1920x1080 (ratio 1.778, diff 0), the
         * result is 1920x1080.
         */
        @JvmStatic
        fun chooseOptimalSize(sizes: Array<Size>): Size? {
            val targetRatio = 1280.0 / 720
            var optimalSize: Size? = null
            var minDiff = Double.MAX_VALUE
            for (size in sizes) {
                val ratio = size.width.toDouble() / size.height
                val diff = Math.abs(ratio - targetRatio)
                if (diff < minDiff) {
                    optimalSize = size
                    minDiff = diff
                }
            }
            return optimalSize
        }
    }

    /**
     * Filled in onCreate to map display rotations to degrees: ROTATION_90 to 0, ROTATION_0 to 90,
     * ROTATION_270 to 180 and ROTATION_180 to 270.
     */
    val orientations = SparseIntArray()
    /**
     * Indexed by getImageOrientation, so the index it receives must be in 0..3.
     */
    val sensorRotations = intArrayOf(0, 90, 180, 270)

    /**
     * The preview only starts through this listener: the front camera is opened when the texture
     * becomes available, and configureTransform runs again when its size changes.
     */
    val surfaceTextureListener: TextureView.SurfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                openFrontCamera()
            }
            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                configureTransform()
            }
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                return false
            }
            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        }
    /**
     * Swiping steps suitIndex through 1..20 and wraps at both ends: a left swipe from 1 goes to
     * 20, and a right swipe from 20 goes to 1. Example: a right swipe at 9 gives 10, so the name
     * built is suit10 rather than suit010.
     */
    inner class CameraTouchListener(context: Context) : SwipeTouchListener(context) {
        override fun onSwipeLeft() {
            if (suitIndex != 1) {
                suitIndex = suitIndex!! - 1
                if (suitIndex!! < 10) {
                    suitImage!!.setImageDrawable(ContextCompat.getDrawable(this@CamActivity, resources.getIdentifier("suit0$suitIndex", "drawable", packageName)))
                } else {
                    suitImage!!.setImageDrawable(ContextCompat.getDrawable(this@CamActivity, resources.getIdentifier("suit$suitIndex", "drawable", packageName)))
                }
            } else {
                suitIndex = 20
                suitImage!!.setImageDrawable(ContextCompat.getDrawable(this@CamActivity, resources.getIdentifier("suit$suitIndex", "drawable", packageName)))
            }
        }
        override fun onSwipeRight() {
            if (suitIndex != 20) {
                suitIndex = suitIndex!! + 1
                if (suitIndex!! < 10) {
                    suitImage!!.setImageDrawable(ContextCompat.getDrawable(this@CamActivity, resources.getIdentifier("suit0$suitIndex", "drawable", packageName)))
                } else {
                    suitImage!!.setImageDrawable(ContextCompat.getDrawable(this@CamActivity, resources.getIdentifier("suit$suitIndex", "drawable", packageName)))
                }
            } else {
                suitIndex = 1
                suitImage!!.setImageDrawable(ContextCompat.getDrawable(this@CamActivity, resources.getIdentifier("suit0$suitIndex", "drawable", packageName)))
            }
        }
    }

    @JvmField
    var appUpdateManager: AppUpdateManager? = null

    /**
     * Builds the matrix for the preview view from a fixed 1280x720 view rectangle and a buffer
     * rectangle with the preview's width and height swapped. For ROTATION_90 (1) and ROTATION_270
     * (3) it fits, scales and rotates by 90*(rotation-2): -90 or +90 degrees. Other rotations only
     * rotate by 90*rotation, which is 0 or 180. Example: a 1920x1080 preview at ROTATION_90 gives
     * scale max(1280/1920, 720/1080) = 0.667 and a rotation of -90.
     */
    fun configureTransform() {
        if (cameraView == null || previewSize == null) {
            return
        }
        val rotation = windowManager.defaultDisplay.rotation
        val matrix = Matrix()
        val viewRect = RectF(0f, 0f, (1280).toFloat(), (720).toFloat())
        val bufferRect = RectF(0f, 0f, previewSize!!.height.toFloat(), previewSize!!.width.toFloat())
        val centerX = viewRect.centerX()
        val centerY = viewRect.centerY()
        if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
            // Moves the buffer rectangle so its centre matches the view's centre before mapping,
            // so the scale and rotation below pivot on the same point.
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY())
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)
            val scale = Math.max(
                1280 / previewSize!!.width.toFloat(),
                720 / previewSize!!.height.toFloat()
            )
            matrix.postScale(scale, scale, centerX, centerY)
            matrix.postRotate((90 * (rotation - 2)).toFloat(), centerX, centerY)
        } else {
            matrix.postRotate((90 * rotation).toFloat(), centerX, centerY)
        }
        cameraView!!.setTransform(matrix)
    }

    /**
     * Runs only after onOpened has set cameraDevice, and needs cameraView's surface texture to
     * exist already. Forces the texture buffer to 1280x720, builds the preview request and opens a
     * session whose only output is that texture surface.
     */
    fun createCameraPreviewSession() {
        try {
            val texture = cameraView!!.surfaceTexture
            texture!!.setDefaultBufferSize(1280, 720)
            val surface = Surface(texture)
            captureRequestBuilder =
                cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            captureRequestBuilder!!.addTarget(surface)
            cameraDevice!!.createCaptureSession(Arrays.asList(surface), object :
                CameraCaptureSession.StateCallback() {
                override fun onConfigured(session: CameraCaptureSession) {
                    // The camera may have been closed through onError or closeCamera between the
                    // session request and this callback; in that case the session is not stored.
                    if (null == cameraDevice) {
                        return
                    }
                    captureSession = session
                    captureRequestBuilder!!.set(
                        CaptureRequest.CONTROL_MODE,
                        CameraMetadata.CONTROL_MODE_AUTO
                    )
                    try {
                        // The null callback and handler mean per-frame results are not observed;
                        // the preview keeps running until the session closes.
                        captureSession!!.setRepeatingRequest(captureRequestBuilder!!.build(), null, null)
                    } catch (e: CameraAccessException) {
                        e.printStackTrace()
                    }
                }

                override fun onConfigureFailed(session: CameraCaptureSession) {
                    // Only a toast is shown; no retry follows, so the preview stays blank until a
                    // camera is opened again.
                    Toast.makeText(this@CamActivity, "Configuration change", Toast.LENGTH_SHORT).show()
                }
            }, null)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }


    /**
     * A single instance registered on every ImageReader created by openFrontCamera and
     * openBackCamera.
     */
    val imageAvailableListener: ImageAvailableListener = ImageAvailableListener()

    /**
     * Adds the open camera's sensor orientation to sensorRotations[targetOrientation] and wraps
     * the sum into 0..359. Example: sensor 270 with index 1 gives (270 + 90 + 360) % 360 = 0.
     */
    fun getImageOrientation(targetOrientation: Int): Int {
        val characteristics = cameraManager.getCameraCharacteristics(cameraDevice!!.id)
        val sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION)!!
        val deviceRotation = sensorRotations[targetOrientation]

        return (sensorOrientation + deviceRotation + 360 ) % 360
    }

    /**
     * Closes the session before the device and clears both fields, so a later open starts from
     * nothing and stale callbacks see a null device; fields that are already null are skipped.
     */
    private fun closeCamera() {
        captureSession?.close()
        captureSession = null
        cameraDevice?.close()
        cameraDevice = null
    }

    /**
     * The order matters: close any open camera, take the first front-facing id, size the preview,
     * update the transform and create the reader, then open the camera. Without CAMERA permission
     * it asks for it and returns; a grant leads to recreate(), and the camera is opened again from
     * the surface listener.
     */
    fun openFrontCamera() {
        closeCamera()
        cameraManager = getSystemService(CAMERA_SERVICE) as CameraManager
        try {
            var selectedId: String? = null
            for (id in cameraManager.cameraIdList) {
                val characteristics = cameraManager.getCameraCharacteristics(id)
                val facing = characteristics.get(CameraCharacteristics.LENS_FACING)
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    selectedId = id
                    break
                }
            }
            cameraId = selectedId

            val characteristics = cameraManager.getCameraCharacteristics(selectedId!!)
            val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!
            val sizes = map.getOutputSizes(SurfaceTexture::class.java)
            previewSize = chooseOptimalSize(sizes)
            configureTransform()

            // Replaces the reader from any earlier open; the listener has to be attached again to
            // the new instance.
            imageReader = ImageReader.newInstance(1280, 720, ImageFormat.JPEG, 1)
            imageReader!!.setOnImageAvailableListener(imageAvailableListener, null)
            // The request is made whenever CAMERA is denied. WRITE_EXTERNAL_STORAGE is asked for
            // alongside it, but a missing storage permission alone does not stop openCamera.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), storagePermissionRequestCode
                )
                return
            }
            // Opening is asynchronous; the device arrives in cameraStateCallback, and a null
            // handler runs the callbacks on the calling thread's looper.
            cameraManager.openCamera(cameraId!!, cameraStateCallback, null)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * Follows the same steps as openFrontCamera but picks the first LENS_FACING_BACK id; both
     * methods must stay in step.
     */
    fun openBackCamera() {
        closeCamera()
        cameraManager = getSystemService(CAMERA_SERVICE) as CameraManager
        try {
            var selectedId: String? = null
            for (id in cameraManager.cameraIdList) {
                val characteristics = cameraManager.getCameraCharacteristics(id)
                val facing = characteristics.get(CameraCharacteristics.LENS_FACING)
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    selectedId = id
                    break
                }
            }
            cameraId = selectedId
            val characteristics = cameraManager.getCameraCharacteristics(selectedId!!)
            val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!
            val sizes = map.getOutputSizes(SurfaceTexture::class.java)
            previewSize = chooseOptimalSize(sizes)
            configureTransform()
            imageReader = ImageReader.newInstance(1280, 720, ImageFormat.JPEG, 1)
            imageReader!!.setOnImageAvailableListener(imageAvailableListener, null)
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), storagePermissionRequestCode
                )
                return
            }
            cameraManager.openCamera(cameraId!!, cameraStateCallback, null)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * Requests made with this code are handled in onRequestPermissionsResult in the same way as
     * cameraPermissionRequestCode.
     */
    val storagePermissionRequestCode = 200

    /**
     * Handles three cases. Request code 1 with RESULT_OK loads the returned picture as the
     * background. The update request code with RESULT_OK shows a toast. Any cancelled request
     * reopens the front camera.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == RESULT_OK) {
            var isCamera = true
            // The result counts as a camera capture unless the intent carries a data URI. When it
            // does, only an ACTION_IMAGE_CAPTURE action keeps it counted as a capture; any other
            // action makes it a picked image read from that URI.
            if (data != null && data.data != null) {
                val action = data.action
                isCamera =action != null && action == MediaStore.ACTION_IMAGE_CAPTURE
            }
            var selectedImageUri: Uri?
            if (isCamera) {
                // A capture is read back from a fixed file in the external cache through
                // FileProvider, and the authority string must match the provider declared for the
                // app. A null cache directory leaves the URI null.
                val file = externalCacheDir
                selectedImageUri = file?.let {
                    FileProvider.getUriForFile(
                        this,
                        "com.PeldaTro.Women.FancySaree.PhotoShoot",
                        File(it.path, " img.jpg")
                    )
                }
            } else {
                selectedImageUri = data!!.data
            }
            try {
                // On IOException nothing further is done and the current screen is kept.
                AppState.backgroundBitmap = MediaStore.Images.Media.getBitmap(contentResolver, selectedImageUri!!)
            } catch (e: IOException) {
                e.printStackTrace()
                return
            }
            val rotation = windowManager.defaultDisplay.rotation
            val matrix = Matrix()
            // Only landscape bitmaps are turned: by 90 degrees at ROTATION_0 and by 180 at
            // ROTATION_270, while other cases keep the identity matrix. Example: a 4000x3000
            // bitmap at ROTATION_0 becomes 3000x4000.
            if (AppState.backgroundBitmap!!.width > AppState.backgroundBitmap!!.height) {
                when (rotation) {
                    Surface.ROTATION_0 -> matrix.postRotate(90f)
                    Surface.ROTATION_270 -> matrix.postRotate(180f)
                }
            }

            // The bitmap is rebuilt with the matrix and filtering, and AppState.backgroundBitmap
            // is replaced by the result.
            AppState.backgroundBitmap = Bitmap.createBitmap(AppState.backgroundBitmap!!, 0, 0,
                AppState.backgroundBitmap!!.width, AppState.backgroundBitmap!!.height, matrix, true)
            // Swaps the live preview for the still, enables the next and flip buttons, and removes
            // the swipe listener so the overlay can no longer be changed on this screen.
            capturedImage!!.setImageBitmap(AppState.backgroundBitmap)
            capturedImage!!.visibility = View.VISIBLE
            cameraView!!.visibility = View.GONE
            nextButton!!.isEnabled=true
            nextButton!!.alpha=1f
            bgFlipButton!!.isEnabled=true
            bgFlipButton!!.alpha=1f
            suitImage!!.setOnTouchListener(null)
        } else if (requestCode == REQ_CODE_VERSION_UPDATE && resultCode == RESULT_OK) {
            Toast.makeText(
                this,
                "Update Success",
                Toast.LENGTH_LONG
            ).show()
        } else if (resultCode == RESULT_CANCELED) {
            cameraView!!.width
            cameraView!!.height
            openFrontCamera()
        }
    }

    /**
     * super is not called, so the back press alone never closes the activity; the dialog's buttons
     * receive the dialog through their listeners.
     */
    override fun onBackPressed() {
        val exit = Dialog(this)
        exit.requestWindowFeature(Window.FEATURE_NO_TITLE)
        exit.setContentView(R.layout.exit1)
        val textView = exit.findViewById<TextView>(R.id.textView)!!
        textView.text= "Do you want to exit this page?"
        textView.gravity= Gravity.CENTER

        // ColorDrawable(0) makes the window background fully transparent, so only the exit1 layout
        // is drawn.
        exit.window!!.setBackgroundDrawable(ColorDrawable(0))
        val okButton = exit.findViewById<TextView>(R.id.button)!!
        val cancelButton = exit.findViewById<TextView>(R.id.button1)!!

        okButton.setOnClickListener(DialogCancelClickListener(exit, this))
        cancelButton.setOnClickListener(ClickDispatcher(exit,1))
        exit.show()
    }

    /**
     * Wires every view and its listener. Setting the surface listener on cameraView is what
     * eventually opens the camera.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cam)

        orientations.append(Surface.ROTATION_90, 0)
        orientations.append(Surface.ROTATION_0, 90)
        orientations.append(Surface.ROTATION_270, 180)
        orientations.append(Surface.ROTATION_180, 270)

        // Lifts every StrictMode thread check, so disk or network work on the main thread is not
        // flagged.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())


        // Asks for the full permission set when any one of them is missing; the result handler
        // recreates the activity if the first permission is granted.
        if (!hasPermissions()) {
            requestPermissions()
        }


        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        // Set before any listener is created, so code reading the companion field can find this
        // instance.
        currentActivity = this
        appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager!!.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener(CallbackAdapter(ResolutionHandler(this), 0))
        ScreenSetup(this)



        capturedImage = findViewById(R.id.image2)
        takePictureLayout = findViewById(R.id.take_picture)

        val main = findViewById<RelativeLayout>(R.id.main)
        capturedImage!!.setOnTouchListener(GestureTouchListener())
        suitImage = findViewById(R.id.image3)
        arrowLeft = findViewById(R.id.arrowleft)
        arrowRight = findViewById(R.id.arrowright)
        designView = findViewById(R.id.designview)

        camLayout = findViewById(R.id.cam)
        galLayout = findViewById(R.id.gal)
        adjLayout = findViewById(R.id.adj)
        // A sticker bitmap already stored in AppState takes precedence over the numbered drawable;
        // otherwise the drawable for suitIndex 1, suit01, is shown.
        if (AppState.stickerBitmap != null) {
            suitImage!!.setImageBitmap(AppState.stickerBitmap)
        }
        else
        {
            val drawable = ContextCompat.getDrawable(this, resources.getIdentifier("suit0$suitIndex", "drawable", packageName))
            suitImage!!.setImageDrawable(drawable)
        }

        cameraButtonLayout = findViewById(R.id.cameracng)
        overMenuLayout = findViewById(R.id.overmenu)
        suitLayout = findViewById(R.id.suit)
        picsLayout = findViewById(R.id.pics)
        bgFlipButton =  findViewById(R.id.bgflip)
        // The next and flip buttons stay disabled at half opacity until onActivityResult shows a
        // picture.
        bgFlipButton!!.setEnabled(false)
        bgFlipButton!!.alpha=0.5f
        nextButton = findViewById(R.id.next)
        nextButton!!.setEnabled(false)
        nextButton!!.alpha=0.5f
        suitFlipLayout = findViewById(R.id.suitflip)
        cameraView = findViewById(R.id.camera)

        cameraView!!.surfaceTextureListener = surfaceTextureListener

        arrowLeft!!.setOnClickListener(ClickDispatcher(this,0))
        arrowRight!!.setOnClickListener(CounterClickListener(this,0))

        suitImage!!.setOnTouchListener(CameraTouchListener(this))

        takePictureLayout!!.setOnClickListener(ActionClickListener(this, 0))
        camLayout!!.setOnClickListener(BackClickListener2(this, 0))
        galLayout!!.setOnClickListener(FrameClickListener(this, 0))

        val appDelegate: AppCompatDelegate = delegate

        // clear the title flag (8) from the action bar's display options
        val bar = appDelegate.supportActionBar
        if (bar != null) {
            val options = bar.getDisplayOptions()
            bar.setDisplayOptions(options and 8.inv() or 0)
        }

        cameraButtonLayout!!.setOnClickListener(ModeClickListener(this, 0))
        overMenuLayout!!.setOnClickListener(ActionClickListener2(this, 0))
        adjLayout!!.setOnClickListener(AdjustClickListener(this, 1))
        suitLayout!!.setOnClickListener(ClickDispatcher2(this, 0))
        bgFlipButton!!.setOnClickListener(FlipImageClickListener())
        nextButton!!.setOnClickListener(ActionClickListener3(this, 0))
        suitFlipLayout!!.setOnClickListener(SuitFlipClickListener())
    }

    /**
     * Both request codes are handled alike, and only the first result is checked. For
     * cameraPermissionRequestCode that is READ_MEDIA_IMAGES on API 33 and later and
     * READ_EXTERNAL_STORAGE before that; for storagePermissionRequestCode it is CAMERA. recreate()
     * reruns onCreate and the camera open sequence.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == cameraPermissionRequestCode || requestCode == storagePermissionRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                recreate()
            }
        }
    }

    /**
     * The camera is released before the activity finishes tearing down.
     */
    override fun onDestroy() {
        closeCamera()
        super.onDestroy()
    }

    /**
     * Returns true only when every listed permission is granted: the three READ_MEDIA permissions
     * plus CAMERA on API 33 and later, or storage read and write plus CAMERA on older versions.
     */
    fun hasPermissions(): Boolean {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Used for the startup request in requestPermissions, while the open*Camera methods use
     * storagePermissionRequestCode.
     */
    val cameraPermissionRequestCode = 1003

    /**
     * Asks for the same sets that hasPermissions checks, under cameraPermissionRequestCode, so the
     * outcome reaches onRequestPermissionsResult.
     */
    fun requestPermissions() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.CAMERA
                ), cameraPermissionRequestCode
            )
        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ), cameraPermissionRequestCode
            )
        }
    }
}
