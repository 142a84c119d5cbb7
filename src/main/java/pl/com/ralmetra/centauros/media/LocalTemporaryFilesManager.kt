/*
 * Supplies files inside one given directory, creating the directory first when needed; any failure
 * is logged and turned into a null result.
 */
package pl.com.ralmetra.centauros.media

import java.io.File
import java.io.IOException

import timber.log.Timber

class LocalTemporaryFilesManager(
    private val temporaryFilesDirectory: File
): TemporaryFilesManager {

    override suspend fun provideNextTemporaryFile(fileName: String): File? {
        return try {
            if (!temporaryFilesDirectory.exists() && !temporaryFilesDirectory.mkdirs()) {
                throw IOException("Creating temporary fields dir error")
            }
            // createNewFile returns false when the file already exists, and that result is
            // ignored, so an existing file is returned as is.
            File(temporaryFilesDirectory, fileName).also { file ->
                file.createNewFile()
            }
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
    }
}
