/*
 * Asks TemporaryFilesManager for a file named TEMP_FILE_NAME, logging any thrown exception and
 * returning null in place of a file.
 */
package pl.com.ralmetra.centauros.media

import java.io.File

import javax.inject.Inject

import timber.log.Timber

class CreateTemporaryMediaFileUseCase @Inject constructor(
    private val temporaryFilesManager: TemporaryFilesManager
) {
    suspend operator fun invoke(): File? {
        return try {
            temporaryFilesManager.provideNextTemporaryFile(TEMP_FILE_NAME)
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
    }
}
