/*
 * Fixed file name used when requesting a temporary media file.
 */
package pl.com.ralmetra.centauros.media

internal const val TEMP_FILE_NAME = "IMG_TEMP.jpeg"
