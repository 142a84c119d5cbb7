/*
 * Runs a timed smile check with the front camera. Once camera permission is granted, it picks a
 * front-facing lens and opens it on a background handler thread. The preview is streamed into a
 * TextureView, and the view's bitmap is sent to ML Kit for face classification again and again. A
 * face whose smiling probability reaches 0.5 turns the mask circle green, and one second later the
 * view model is asked to discover a coupon; its isCouponWon then opens coupon details and finishes
 * the activity. A ten-second countdown drives the progress bar and, if no smile was seen, swaps in
 * the not-detected fragment. onPause tears down the camera, timer and thread, and onResume
 * rebuilds them once initUi has run.
 */
package pl.com.ralmetra.centauros.smileDetector.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.HandlerThread
import android.provider.Settings
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.coupon.CouponDetailsActivityRedesign
import pl.com.ralmetra.centauros.databinding.FragmentSmileDetectorBinding
import pl.com.ralmetra.centauros.smileDetector.SmileDetectorActivity
import pl.com.ralmetra.centauros.smileDetector.SmileDetectorViewModel
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import timber.log.Timber

@AndroidEntryPoint
class SmileDetectorFragment :
    Hilt_SmileDetectorFragment<SmileDetectorViewModel>() {
    /**
     * The view is not built from a layout id; onCreateView returns the binding's root.
     */
    override val layoutId: Int = 0
    override val viewModelClass: Class<SmileDetectorViewModel>
        get() = SmileDetectorViewModel::class.java
    /**
     * Inflated once per fragment instance, so every onCreateView call returns the same root view.
     */
    private val binding: FragmentSmileDetectorBinding by lazy {
        FragmentSmileDetectorBinding.inflate(layoutInflater)
    }
    /**
     * Gates openCamera. It is set when the TextureView reports a usable surface and cleared when
     * that surface is destroyed.
     */
    private var isTextureAvailable = false
    /**
     * Stays empty until initUi finds a front lens. The loop does not break, so with several front
     * lenses the last one listed wins.
     */
    private var cameraId: String = ""
    /**
     * Assigned only in onConfigured. closeCamera checks isInitialized because pause can happen
     * before any session exists.
     */
    private lateinit var captureSession: CameraCaptureSession
    /**
     * Assigned only in onOpened and guarded the same way as captureSession in closeCamera.
     */
    private lateinit var cameraDevice: CameraDevice
    private lateinit var backgroundHandler: Handler
    private lateinit var backgroundThread: HandlerThread
    private lateinit var cameraManager: CameraManager
    private lateinit var faceDetector: FaceDetector
    /**
     * Holds the characteristics of the last id visited by the loop in initUi. setTextureTransform
     * sizes and rotates the preview from it.
     */
    private var mCharacteristics: CameraCharacteristics? = null
    /**
     * Set once a smile is accepted. It suppresses repeat triggers and tells the timer's onFinish
     * not to show the not-detected screen.
     */
    private var smiled = false
    /**
     * Stays false until initUi runs, so an earlier onResume does not touch the camera or the
     * thread.
     */
    private var canOpenCamera = false
    private var countDownTimer: CountDownTimer? = null

    /**
     * Receives the runtime camera-permission answer. In both branches the result is reported to
     * IxleraHelper afterwards.
     */
    private val requestPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted)
                // openCamera still returns early unless the texture is ready. The permission
                // dialog pauses the fragment, and the next onResume attaches the texture listener
                // that opens the camera later.
                openCamera()
            else {
                val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext(), R.style.AppCompatAlertDialogStyle)
                builder.setTitle(getString(R.string.smile_detector_permission_alert_title))
                builder.setMessage(getString(R.string.smile_detector_permission_alert_descr))

                // Ustawienie przycisków dialogowych
                builder.setPositiveButton("Ustawienia") { dialog, which ->
                   openApplicationSettings()
                }

                // Declining ends the whole flow by finishing the host activity.
                builder.setNegativeButton("Anuluj") { dialog, which ->
                    activity?.finish()
                }
                // Utworzenie i wyświetlenie dialogu
                val dialog: AlertDialog = builder.create()
                dialog.show()

                Log.e(SMILE_DETECTOR, "Brak uprawnień do korzystania z kamery.")
            }
            IxleraHelper.smileDetectorCameraStatus(isGranted)
        }

    /**
     * Opens this app's system details screen through registerPermissionAlertDialog, so coming back
     * triggers a fresh permission check. Failures such as no activity handling the intent are only
     * logged.
     */
    private fun openApplicationSettings(){
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", requireContext().packageName, null)
            intent.data = uri
            registerPermissionAlertDialog.launch(intent)
        }
        catch (e: Exception){
            Timber.w(e)
        }
    }

    /**
     * Runs when the user returns from system settings. It asks again only if the camera is still
     * denied; if access was granted, onResume opens the camera instead.
     */
    private val registerPermissionAlertDialog =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            )
                requestPermission.launch(Manifest.permission.CAMERA)
        }

    /**
     * Order matters here. canOpenCamera and the thread come first, so a following onResume finds
     * them ready; cameraManager and cameraId must be set before any openCamera call below.
     */
    override fun initUi() {
        canOpenCamera = true
        startBackgroundThread()

        // CLASSIFICATION_MODE_ALL is what makes the detector fill in smilingProbability.
        val options = FaceDetectorOptions.Builder()
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
            .build()

        faceDetector = FaceDetection.getClient(options)
        cameraManager = activity?.getSystemService(android.content.Context.CAMERA_SERVICE) as CameraManager
        try {
            for (id in cameraManager.cameraIdList) {
                mCharacteristics = cameraManager.getCameraCharacteristics(id)
                val facing = mCharacteristics!!.get(CameraCharacteristics.LENS_FACING)
                // Only front-facing lenses are taken; a null facing value is skipped.
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    cameraId = id
                }
            }

        } catch (e: CameraAccessException) {
            Timber.w(e)
        }

        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        )
            requestPermission.launch(Manifest.permission.CAMERA)
        else {
            IxleraHelper.smileDetectorCameraStatus(true)
            // If the texture already has a surface, no availability callback will come, so the
            // camera is opened now; otherwise the listener opens it later.
            if (binding.textureView.isAvailable) {
                isTextureAvailable = true
                openCamera()
            } else {
                binding.textureView.surfaceTextureListener = surfaceTextureListener
            }
        }

        // Any emission opens the details screen, whatever the value. A missing coupon id falls
        // back to 0.
        viewModel.isCouponWon.observe(viewLifecycleOwner) {
            startActivity(
                CouponDetailsActivityRedesign.newIntent(
                    requireContext(),
                    viewModel.couponDetails.value?.id ?: 0
                )
            )
            IxleraHelper.smileDetectorCouponShow(viewModel.couponDetails.value?.id ?: 0, 1)
            activity?.finish()
        }
    }

    /**
     * Only ever called with true here, from openCamera, so the title, description and progress bar
     * appear just before the camera opens.
     */
    private fun showUiWhenPermissionGrand(isGranted: Boolean) {
        binding.description.isVisible = isGranted
        binding.title.isVisible = isGranted
        binding.progressBar.isVisible = isGranted
    }

    /**
     * onPause stopped the thread, so it is restarted before the camera reopens through the same
     * texture check as initUi.
     */
    override fun onResume() {
        super.onResume()
        if (canOpenCamera) {
            startBackgroundThread()
            if (binding.textureView.isAvailable) {
                isTextureAvailable = true
                openCamera()
            } else {
                binding.textureView.surfaceTextureListener = surfaceTextureListener
            }
        }
    }

    /**
     * The camera is closed before the thread is stopped. The join in stopBackgroundThread then
     * waits for callbacks already posted to that thread.
     */
    override fun onPause() {
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        )
            closeCamera()
        countDownTimer?.cancel()
        stopBackgroundThread()
        super.onPause()
    }

    /**
     * initUi and onResume both call this on first display, so the guard stops a second thread from
     * replacing a live one.
     */
    private fun startBackgroundThread() {
        if (::backgroundThread.isInitialized && backgroundThread.isAlive) return
        backgroundThread = HandlerThread("CameraBackground").also { it.start() }
        backgroundHandler = Handler(backgroundThread.looper)
    }

    /**
     * quitSafely lets queued messages run first, and join blocks the caller until the looper has
     * exited.
     */
    private fun stopBackgroundThread() {
        backgroundThread.quitSafely()
        try {
            backgroundThread.join()
        } catch (e: InterruptedException) {
            Timber.w(e)
        }
    }

    private val surfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(
            surfaceTexture: SurfaceTexture,
            width: Int,
            height: Int
        ) {
            try {
                // Marks the texture ready before opening, because openCamera checks this flag
                // first.
                isTextureAvailable = true
                openCamera()
            } catch (e: Exception) {
                Timber.w(e)
                val activity = activity as SmileDetectorActivity?
                activity?.showErrorView()
            }
        }

        override fun onSurfaceTextureSizeChanged(
            surfaceTexture: SurfaceTexture,
            width: Int,
            height: Int
        ) {
            // Zmiana rozmiaru tekstury
        }

        // Returning true lets the TextureView release the SurfaceTexture itself.
        override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
            isTextureAvailable = false
            return true
        }

        override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
            // Aktualizacja tekstury
        }
    }

    /**
     * Its callbacks arrive on backgroundHandler, because openCamera passes that handler.
     */
    private val cameraStateCallback = object : CameraDevice.StateCallback() {
        override fun onOpened(camera: CameraDevice) {
            try {
                cameraDevice = camera
                // createCaptureSession hops to the UI thread, because it reads view sizes and the
                // surface texture.
                createCaptureSession()
            } catch (e: Exception) {
                Timber.w(e)
                val activity = activity as SmileDetectorActivity?
                activity?.showErrorView()
            }
        }

        // After a disconnect the device is closed, and no session is started for it.
        override fun onDisconnected(camera: CameraDevice) {
            // The device passed to the callback is closed.
            camera.close()
        }

        override fun onError(camera: CameraDevice, error: Int) {
            camera.close()
        }
    }

    /**
     * The lint warning is suppressed because the permission is checked at the top of the method.
     */
    @SuppressLint("MissingPermission")
    private fun openCamera() {
        try {
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }

            if (!isTextureAvailable) {
                return // Nie próbuj otworzyć kamery, jeśli textureView nie jest dostępne
            }
            showUiWhenPermissionGrand(true)
            // The result arrives later in cameraStateCallback on the background thread. Any
            // synchronous exception shows the activity's error view.
            cameraManager.openCamera(cameraId, cameraStateCallback, backgroundHandler)
        } catch (e: Exception) {
            Timber.w(e)
            val activity = activity as SmileDetectorActivity?
            activity?.showErrorView()
        }
    }

    /**
     * Captures the thread that is current now, so onClosed quits that same thread even if onResume
     * has since started a newer one.
     */
    private fun createCaptureSession() {
        activity?.runOnUiThread {
            try {
                val sessionThread = backgroundThread
                val texture = binding.textureView.surfaceTexture
                // The buffer starts at the view's size; setTextureTransform overwrites it with the
                // chosen preview size when one is found.
                texture?.setDefaultBufferSize(binding.textureView.width, binding.textureView.height)
                val surface = Surface(texture)
                val captureRequestBuilder =
                    cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
                mCharacteristics?.let { setTextureTransform(it) }
                captureRequestBuilder.addTarget(surface)
                // The session callback gets a null handler, so it runs on the thread making this
                // call, here the main thread.
                cameraDevice.createCaptureSession(
                    listOf(surface),
                    object : CameraCaptureSession.StateCallback() {
                        // Continuous-picture autofocus and auto-flash exposure are set, and the
                        // repeating preview starts before the first frame is read. The countdown
                        // starts only once the preview is live.
                        override fun onConfigured(session: CameraCaptureSession) {
                            captureSession = session
                            captureRequestBuilder.set(
                                CaptureRequest.CONTROL_AF_MODE,
                                CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
                            )
                            captureRequestBuilder.set(
                                CaptureRequest.CONTROL_AE_MODE,
                                CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH
                            )
                            val captureRequest = captureRequestBuilder.build()
                            captureSession.setRepeatingRequest(
                                captureRequest,
                                null,
                                backgroundHandler
                            )
                            startTimer()
                            startFaceDetection()
                        }

                        override fun onConfigureFailed(session: CameraCaptureSession) {
                            Log.e(SMILE_DETECTOR, "Nie można skonfigurować sesji kamery.")
                        }

                        // Closing the session in closeCamera ends up here, and that quits the
                        // captured camera thread.
                        override fun onClosed(session: CameraCaptureSession) {
                            super.onClosed(session)
                            // Closing the session ends the camera thread it was created on.
                            sessionThread.quitSafely()
                        }
                    }, null
                )
            } catch (e: Exception) {
                Timber.w(e)
                val activity = activity as SmileDetectorActivity?
                activity?.showErrorView()
            }
        }
    }

    /**
     * Example: a 1080x2340 view with a 1920x1080 preview and a sensor orientation of 270 becomes
     * 90 here. At display rotation 0, (90-0)%180 is nonzero, so the preview rect is swapped to
     * 1080x1920. The view ratio 0.46 is below 0.5625, so x = 2340/1080 × 1080/1920 ≈ 1.22 and y =
     * 1. The image is widened around the centre to fill the view.
     */
    private fun setTextureTransform(characteristics: CameraCharacteristics) {
        val previewSize =
            getPreviewSize(characteristics) ?: return
        val previewWidth = previewSize.width
        val previewHeight = previewSize.height
        val cameraSensorOrientation = getCameraSensorOrientation(characteristics)
        val texture = binding.textureView.surfaceTexture
        texture?.setDefaultBufferSize(previewWidth, previewHeight)
        val screenRect =
            RectF(0.0f, 0.0f, binding.textureView.width.toFloat(), binding.textureView.height.toFloat())
        // A failed rotation lookup, such as when the view has no display because it is not
        // attached, falls back to 0 degrees.
        val displayRotationDegree =
            try { getDisplayRotation().toFloat() } catch (e: Exception) {Timber.w(e); 0.0f}
        val previewRectRatio = when {
            ((cameraSensorOrientation - displayRotationDegree) % 180.0f) == 0.0f ->
                RectF(0.0f, 0.0f, previewWidth.toFloat(), previewHeight.toFloat())
            else -> RectF(0.0f, 0.0f, previewHeight.toFloat(), previewWidth.toFloat())
        }
        val previewScaleRatio = when {
            screenRect.width() / screenRect.height() < previewRectRatio.width() / previewRectRatio.height() -> {
                val scaledViewWidth = screenRect.height().div(screenRect.width()) * previewHeight.toFloat().div(previewWidth.toFloat())
                PointF(scaledViewWidth, 1.0f)
            }
            else -> {
                val scaledViewHeight = screenRect.width().div(screenRect.height()) * previewWidth.toFloat().div(previewHeight.toFloat())
                PointF(1.0f, scaledViewHeight)
            }
        }
        // For 90 or 270 degree display rotation, both axes are multiplied by the preview's aspect
        // factor before the counter-rotation below.
        if (displayRotationDegree % 180.0f != 0.0f) {
            previewScaleRatio.run {
                val scale =
                    if (screenRect.width() / screenRect.height() < previewRectRatio.width() / previewRectRatio.height())
                        previewRectRatio.width().div(previewRectRatio.height())
                    else
                        previewRectRatio.height().div(previewRectRatio.width())
                x *= scale
                y *= scale
            }
        }
        val matrix = Matrix()

        // Scale
        matrix.setScale(
            previewScaleRatio.x, previewScaleRatio.y,
            screenRect.centerX(), screenRect.centerY()
        )
        // Rotation
        if (displayRotationDegree != 0.0f) {
            matrix.postRotate(
                -displayRotationDegree,
                screenRect.centerX(),
                screenRect.centerY()
            )
        }
        binding.textureView.setTransform(matrix)
    }

    /**
     * Converts Surface rotation constants to degrees; unknown values count as 0.
     */
    private fun getDisplayRotation(): Int {
        return when (binding.textureView.display.rotation) {
            Surface.ROTATION_0 -> 0
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
    }

    /**
     * Keeps the last listed size wider than 1000 and shorter than 2000, otherwise the first size.
     * For example, from [1920x1080, 1280x720, 640x480] it picks 1280x720. It returns null if the
     * map is missing or any exception is thrown, including an empty size array.
     */
    private fun getPreviewSize(characteristics: CameraCharacteristics): Size? {
        return try {
            characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                ?.getOutputSizes(SurfaceTexture::class.java)?.let { previewSizes ->
                    var previewSize: Size? = null
                    previewSizes.forEachIndexed() { index: Int, size: Size ->
                        Timber.d("SMILE DETECTOR previewSizes $index :${previewSizes[index].width}x${previewSizes[index].height}\n")
                        if (previewSizes[index].width > 1000 && previewSizes[index].height < 2000) {
                            previewSize = previewSizes[index]
                        }
                    }
                    if (previewSize == null) {
                        previewSize = previewSizes[0]
                    }
                    previewSize
                }
        }catch (e: Exception){
            Timber.w(e)
            null
        }
    }

    /**
     * Gives the sensor angle as 360 minus itself: 90 becomes 270, 270 becomes 90, and a missing
     * value becomes 0.
     */
    private fun getCameraSensorOrientation(characteristics: CameraCharacteristics): Int =
        (360 - (characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0)) % 360

    /**
     * Each call builds a fresh listener. Faces with a null probability are skipped, and a face
     * below 0.5 clears smiled. The first face at or above 0.5 while not yet smiled ends the loop
     * without scheduling another pass; otherwise, including an empty list, the next detection
     * starts at once.
     */
    private fun onSuccessListener(): OnSuccessListener<List<Face>> {
        return OnSuccessListener { faces ->
            for (face in faces) {
                val smilingProbability = face.smilingProbability
                if (smilingProbability != null) {
                    if (smilingProbability >= 0.5f && !smiled) {
                        Log.d(SMILE_DETECTOR, "Wykryto uśmiechniętą twarz.")
                        smiled = true
                        IxleraHelper.smileDetectorSmileDetection(1)
                        (activity as SmileDetectorActivity).firebaseAnalytics.logEvent(AnalyticsEvents.SmileDetection())
                        // Runs on the main thread so view updates are allowed. The try also
                        // catches errors such as touching resources after the fragment has
                        // detached.
                        CoroutineScope(Dispatchers.Main).launch {
                            try {
                                binding.mask.setCircleColor(resources.getColor(R.color.smile_circle_stroke_green, null))
                                delay(1000)
                                viewModel.discoverCoupon()
                            } catch (e: Exception) {
                                Timber.w(e)
                            }
                        }
                        return@OnSuccessListener
                    } else {
                        smiled = false
                    }
                }
            }
            startFaceDetection()
        }
    }


    /**
     * Snapshots what the TextureView currently shows and passes rotation 0, so the detector reads
     * the bitmap as it is. If there is no texture or bitmap nothing is scheduled, and a failure
     * only logs; in both cases no next pass starts.
     */
    private fun startFaceDetection() {
        binding.textureView.surfaceTexture?.let { surfaceTexture ->
            val image = binding.textureView.bitmap?.let { inputImage ->
                InputImage.fromBitmap(inputImage, 0)
            }
            if (image != null) {
                faceDetector.process(image)
                    .addOnSuccessListener(onSuccessListener())
                    .addOnFailureListener { e ->
                        if (e is MlKitException) {
                            Log.e(
                                SMILE_DETECTOR,
                                "Błąd ML Kit: ${e.errorCode} ${e.message}"
                            )
                        } else {
                            Log.e(
                                SMILE_DETECTOR,
                                "Błąd przetwarzania twarzy: ${e.message}"
                            )
                        }
                    }
            }
        }
    }

    /**
     * Closes the session before the device. Either may not exist yet if pause comes early.
     */
    private fun closeCamera() {
        if (::captureSession.isInitialized) captureSession.close()
        if (::cameraDevice.isInitialized) cameraDevice.close()
    }

    /**
     * Cancelling first keeps a resumed preview from running two timers. Example tick: 7500 ms left
     * gives (10000 − 7500) / 10000 × 100 = 25.
     */
    private fun startTimer() {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(TIME_DURATION.toLong(), TIME_INTERVAL.toLong()) {
            override fun onTick(millisUntilFinished: Long) {
                binding.progressBar.progress = ((TIME_DURATION - millisUntilFinished) / TIME_DURATION * 100).toInt()
            }

            // Runs only if no smile was accepted within the ten seconds; it reports 0 and swaps in
            // the not-detected fragment with the coupon id, or 0.
            override fun onFinish() {
                if (!smiled) {
                    IxleraHelper.smileDetectorSmileDetection(0)
                    val activity = activity as? SmileDetectorActivity
                    activity?.openFragment(
                        SmileNotDetectedFragment.start(
                            viewModel.couponDetails.value?.id ?: 0
                        )
                    )
                }
            }
        }.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }
    companion object {
        private const val COUPON_ID = "COUPON_ID"
        private const val SMILE_DETECTOR = "Smile detector"
        /**
         * A float, so the progress formula divides in floating point rather than truncating to 0.
         */
        private const val TIME_DURATION = 10000f
        private const val TIME_INTERVAL = 100f

        /**
         * Stores the coupon id in the arguments under COUPON_ID.
         */
        fun start(couponId: Int): SmileDetectorFragment {
            val fragment = SmileDetectorFragment()
            val args = Bundle()
            args.putInt(COUPON_ID, couponId)
            fragment.arguments = args
            return fragment
        }
    }

}
