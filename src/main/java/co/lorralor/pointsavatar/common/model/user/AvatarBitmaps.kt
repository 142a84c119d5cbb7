/*
 * Holds three optional avatar bitmap sizes, each mutable and null until assigned.
 */
package co.lorralor.pointsavatar.common.model.user

import android.graphics.Bitmap

data class AvatarBitmaps(
        var fullBitmap: Bitmap? = null,
        var mediumBitmap: Bitmap? = null,
        var smallBitmap: Bitmap? = null
)
