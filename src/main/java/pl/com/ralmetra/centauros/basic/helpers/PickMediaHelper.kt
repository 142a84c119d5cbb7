/*
 * Wraps the Activity Result photo picker: a register method binds a launcher to a caller with a
 * callback that receives a Uri, a decoded Bitmap, a cached File or a Uri list, and pickSingleMedia
 * or pickMultipleMedia later launches it. Registration must come first and, as with any
 * registerForActivityResult call, before the caller reaches STARTED. The three single-pick
 * registrations share one launcher, so only the last one made delivers results.
 */
package pl.com.ralmetra.centauros.basic.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject

class PickMediaHelper @Inject constructor() {

    /**
     * Overwritten by each single-pick registration, which is why only one single-pick callback is
     * active at a time.
     */
    private var singleMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null
    private var multipleMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null

    fun registerSingleMediaPickerToUri(
        caller: ActivityResultCaller,
        callback: (Uri?) -> Unit
    ) {
        singleMediaLauncher = caller.registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { uri -> callback(uri) }
    }

    fun registerSingleMediaPickerToBitmap(
        caller: ActivityResultCaller,
        context: Context,
        callback: (Bitmap?) -> Unit
    ) {
        singleMediaLauncher = caller.registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { uri -> callback(getBitmapFromUri(context, uri)) }
    }

    fun registerSingleMediaPickerToFile(
        caller: ActivityResultCaller,
        context: Context,
        callback: (File?) -> Unit
    ) {
        // A null Uri from a cancelled pick yields a null File; otherwise the picked content is
        // copied into the cache.
        singleMediaLauncher = caller.registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { uri ->
            callback(uri?.let { saveJpegToCache(context, it) })
        }
    }

    fun registerMultipleMediaPicker(
        caller: ActivityResultCaller,
        callback: (List<Uri>) -> Unit
    ) {
        // Cancelling delivers an empty list rather than null.
        multipleMediaLauncher = caller.registerForActivityResult(
            ActivityResultContracts.PickMultipleVisualMedia()
        ) { uris -> callback(uris) }
    }

    fun pickSingleMedia(mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType) {
        // Does nothing when no single-pick registration has been made.
        singleMediaLauncher?.launch(PickVisualMediaRequest(mediaType))
    }

    fun pickMultipleMedia(mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType) {
        multipleMediaLauncher?.launch(PickVisualMediaRequest(mediaType))
    }

    /**
     * Returns null for a null Uri or when decoding throws IOException, which is only logged; API
     * 28 and up decode with ImageDecoder, and older versions use the deprecated MediaStore call.
     */
    fun getBitmapFromUri(context: Context, uri: Uri?): Bitmap? {
        if (uri == null) return null
        var bitmap: Bitmap? = null
        try {
            bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val source = ImageDecoder.createSource(context.contentResolver, uri)
                ImageDecoder.decodeBitmap(source)
            } else {
                @Suppress("DEPRECATION")
                MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
            }
        } catch (e: IOException) {
            Timber.w(e)
        }
        return bitmap
    }

    /**
     * Copies the bytes unchanged, with no JPEG conversion, into cacheDir under fileName, so calls
     * with the default name overwrite the same temp.jpg; if no stream can be opened, the File is
     * returned without being written.
     */
    fun saveJpegToCache(context: Context, uri: Uri, fileName: String = "temp.jpg"): File {
        val inputStream = context.contentResolver.openInputStream(uri)
        val file = File(context.cacheDir, fileName)
        inputStream?.use { input ->
            FileOutputStream(file).use { output ->
                input.copyTo(output)
            }
        }
        return file
    }
}
