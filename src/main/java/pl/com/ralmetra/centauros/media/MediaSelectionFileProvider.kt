/*
 * Extends the AndroidX FileProvider without overriding anything, so all behaviour is inherited.
 */
package pl.com.ralmetra.centauros.media

import androidx.core.content.FileProvider

class MediaSelectionFileProvider : FileProvider() {
}
