/*
 * Contract for supplying a temporary file by name, where null is an allowed result.
 */
package pl.com.ralmetra.centauros.media

import java.io.File

interface TemporaryFilesManager {
    suspend fun provideNextTemporaryFile(fileName: String): File?
}
