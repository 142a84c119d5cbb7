/*
 * Draws a user's map pin as a circular thumbnail, with the highlight flag passed on as the
 * multi-stroke setting. Logged pins are enlarged before drawing, and when no bitmap is given the
 * thumbnail is drawn without one.
 */
package co.lorralor.pointsavatar.map.view

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import co.lorralor.pointsavatar.common.view.circle.MultiStrokeCircleThumbnailView
import co.lorralor.pointsavatar.map.viewmodel.GlideImageType

@Composable
fun BitmapOrEmptyMultiStrokeCircleView(
    bitmap: Bitmap?,
    size: Dp,
    type: UserPinType = UserPinType.CHECKED_IN,
    isHighlighted: Boolean = false
) {
    var thumbnailSize = size
    when (type) {
        // Logged pins are drawn larger; for example, a size of 40.dp becomes 47.dp, while
        // checked-in pins keep the size given.
        UserPinType.LOGGED -> thumbnailSize += 7.dp
        UserPinType.CHECKED_IN -> {}
    }
    if (bitmap != null) {
        // Both branches use the same adjusted size and image type, so only the bitmap differs
        // between them.
        MultiStrokeCircleThumbnailView(
            bitmap = bitmap,
            size = thumbnailSize,
            glideImageType = GlideImageType.FRIENDS_VIEW,
            isMultistroke = isHighlighted
        )
    } else {
        // Without a bitmap the thumbnail falls back to its default image
        MultiStrokeCircleThumbnailView(
            size = thumbnailSize,
            glideImageType = GlideImageType.FRIENDS_VIEW,
            isMultistroke = isHighlighted
        )
    }
}
