/*
 * Prepares and uploads a user's avatar, and fetches or deletes the stored avatar through
 * UserDaoV5. updateAvatar reads the file through the content resolver, decodes it, turns it
 * upright from its EXIF orientation, re-encodes it as a JPEG of about 480 KB or less into a cache
 * file, wraps that file as a multipart part and sends it, returning the server's URL. Every public
 * call catches exceptions, logs them with Timber and returns null or false instead of throwing.
 * The cache file has a fixed name, so each conversion overwrites the previous one.
 */
package pl.com.ralmetra.centauros.initialsetup

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDaoV5
import pl.com.ralmetra.centauros.profile.model.Avatar
import pl.com.ralmetra.centauros.profile.model.AvatarResponseBody
import retrofit2.Response
import timber.log.Timber

class AvatarUseCase @Inject constructor(
    private val userDaoV5: UserDaoV5,
    private val context: Context
) {

    /**
     * Returns the uploaded avatar's URL, or null when conversion yields no file, the upload
     * throws, or the response has no body.
     */
    suspend fun updateAvatar(avatarFile: File): String? =
        try {
            val imageFile = convert(originalFile = avatarFile)
                ?: return null
            val multipartImage: MultipartBody.Part = getFileBodyMultipart(imageFile)
            uploadAvatarAsync(multipartBodyPart = multipartImage)
        } catch (e: Exception) {
            Timber.w(e)
            null
        }

    /**
     * Returns the cache file from inside the nested use blocks, so the trailing null is reached
     * only when the descriptor can't be opened. If decoding gives no bitmap, the !! throws, and
     * the catch also returns null.
     */
    private suspend fun convert(originalFile: File): File? =
        try {
            val parcelFileDescriptor: ParcelFileDescriptor? =
                context.applicationContext.contentResolver.openFileDescriptor(Uri.fromFile(originalFile), "r")

            parcelFileDescriptor?.use {
                FileInputStream(parcelFileDescriptor.fileDescriptor).use { inputStream ->
                val bitmap =
                    BitmapFactory
                        .decodeStream(inputStream)
                val file = File(context.cacheDir, "tempAvatar.jpg")
                file.createNewFile()
                FileOutputStream(file).use { fileOutputStream ->
                fileOutputStream.write(compressImageA(rotateImageIfRequired(bitmap!!, originalFile), 480))
                inputStream.close()
                fileOutputStream.flush()
                fileOutputStream.close()
                (file.length() / 1024).toString()
                return file
                }
                }
            }

            null
        } catch (e: Exception) {
            Timber.w(e)
            null
        }

    /**
     * Quality drops 100, 90, … 0, and the loop stops at quality 0 even if the output is still too
     * large. The size check uses integer kilobytes, so with maxSize 480 an output of 480 KB plus
     * 1023 bytes still passes. The input bitmap is recycled, so the caller must not use it
     * afterwards.
     */
    fun compressImageA(image: Bitmap?, maxSize: Int): ByteArray {

        val outputStream = ByteArrayOutputStream()
        image!!
        var quality = 100
        image.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
        // Lower the JPEG quality step by step until the result fits in maxSize kilobytes
        while (outputStream.size() / 1024 > maxSize && quality > 0) {
            // Clears the previous attempt's bytes so that size() measures only the new encoding.
            outputStream.reset()
            quality -= 10
            image.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
        }
        if (!image.isRecycled) {
            try {
                image.recycle()
            } catch (e: Exception) {
            }
        }
        return outputStream.toByteArray()
    }


    @Throws(IOException::class)
    private fun rotateImageIfRequired(
        img: Bitmap,
        file: File
    ): Bitmap {
        var uprightImg = img
        val exif = ExifInterface(file)
        // A missing tag defaults to normal, and flipped or transposed orientations match no
        // branch, so those images are returned unrotated.
        val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        Timber.d("Change image orientation: $orientation")
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> uprightImg = rotateImage(uprightImg, 90)
            ExifInterface.ORIENTATION_ROTATE_180 -> uprightImg = rotateImage(uprightImg, 180)
            ExifInterface.ORIENTATION_ROTATE_270 -> uprightImg = rotateImage(uprightImg, 270)
        }
        return uprightImg
    }

    private fun rotateImage(img: Bitmap, degree: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degree.toFloat())
        val rotatedImg =
            Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
        // The source is recycled here, so only the returned bitmap is usable afterwards.
        img.recycle()
        return rotatedImg
    }

    private fun getFileBodyMultipart(file: File): MultipartBody.Part {
        val requestFile: RequestBody = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        val bitmap = BitmapFactory.decodeFile(file.path)

        // "file" is the form-data key of the upload
        return MultipartBody.Part.createFormData("file", file.name, requestFile)
    }

    /**
     * A non-2xx response has a null body(), so this returns null in that case as well as on
     * exceptions.
     */
    private suspend fun uploadAvatarAsync(multipartBodyPart: MultipartBody.Part): String? =
        try {
            val response: Response<AvatarResponseBody> = userDaoV5.sendAvatar(multipartBodyPart)
            val responseBody = response.body()
            responseBody?.url
        } catch (e: Exception) {
            Timber.w(e)
            null
        }

    suspend fun loadAvatarAsync(): Avatar? =
        try {
            val response: Response<BaseServerResponseV5<Avatar>> =
                userDaoV5.getAvatarAsync()
            val avatarBaseResponseV5: BaseServerResponseV5<Avatar>? = response.body()
            avatarBaseResponseV5?.data
        } catch (e: Exception) {
            Timber.w(e)
            null
        }

    /**
     * Returns true only for a 2xx status.
     */
    suspend fun removeAvatar(): Boolean =
        try {
            userDaoV5.removeAvatarAsync().isSuccessful
        } catch (e: Exception) {
            Timber.w(e)
            false
        }
}
