/*
 * Supports the camera capture flow for a caller that owns the activity result launchers. The
 * caller checks or requests the CAMERA permission, gets a temporary file from the media use case,
 * and then starts the system capture intent. That intent writes the photo into the file through a
 * FileProvider URI.
 */
package pl.com.ralmetra.centauros.basic.helpers

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import pl.com.ralmetra.centauros.media.CreateTemporaryMediaFileUseCase

class CameraHelper @Inject constructor(
    @ApplicationContext private val context: Context, private val createTemporaryMediaFile: CreateTemporaryMediaFileUseCase
) {

    fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    fun requestCameraPermission(launcher: ActivityResultLauncher<String>) {
        launcher.launch(Manifest.permission.CAMERA)
    }

    fun capturePhoto(launcher: ActivityResultLauncher<Intent>, outputFile: File) {
        launcher.launch(createCaptureImageIntent(false, context, outputFile))
    }

    /**
     * The authority must match a FileProvider declared in the manifest as the package name plus
     * .fileprovider. outputFile must lie under a path that provider exposes, or getUriForFile
     * throws IllegalArgumentException.
     */
    private fun createCaptureImageIntent(showIntent: Boolean = false, context: Context, outputFile: File): Intent {
        val imagePhotoUri = FileProvider.getUriForFile(
            context.applicationContext,
            "${context.packageName}.fileprovider",
            outputFile
        )
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // capturePhoto passes false here.
        captureIntent.putExtra("android.intent.extra.quickCapture", showIntent)
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imagePhotoUri)
        captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return captureIntent
    }

    /**
     * This can return null, and capturePhoto needs a real file, so callers check the result first.
     */
    suspend fun createTempFile(): File? {
        return createTemporaryMediaFile()
    }
}
