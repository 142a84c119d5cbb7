/*
 * Sizes a rich-content image for display: its stated pixel width is capped at the parent width
 * minus horizontal padding, or the whole parent width is used when fullWidth is set, and the
 * height follows from the stated aspect ratio.
 */
package pl.com.ralmetra.centauros.richContent.view.compose.image

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentImageItem
import pl.com.ralmetra.centauros.richContent.view.compose.ContentPadding
import pl.com.ralmetra.centauros.richContent.view.compose.DefaultContentPadding

fun calculateImageHeight(
    imageData: RichContentImageItem,
    parentWidth: Dp,
    contentPadding: ContentPadding = DefaultContentPadding(),
    fullWidth: Boolean = false,
): Triple<Dp, Dp, Boolean> {
    // A missing or non-numeric size becomes 0. A zero height falls back to a ratio of 1, while a
    // zero width gives ratio 0 and so an Unspecified height.
    val imageWidth    = imageData.imageWidth?.toIntOrNull() ?: 0
    val imageHeight   = imageData.imageHeight?.toIntOrNull() ?: 0
    val aspectRatio   = if (imageHeight > 0) imageWidth.toFloat() / imageHeight else 1f
    val originalWidth = imageWidth.dp
    val availableWidth = parentWidth - contentPadding.horizontalPadding

    val displayWidth = if (fullWidth) parentWidth else {
        if (originalWidth <= availableWidth) originalWidth else availableWidth
    }

    val displayHeight = if (aspectRatio > 0) {
        // For example, an 800x400 image has a ratio of 2. With a 360dp parent and 32dp horizontal
        // padding, it is shown 328dp wide and 164dp tall.
        displayWidth / aspectRatio
    } else {
        Dp.Unspecified
    }

    // This flag ignores fullWidth and depends only on the stated width.
    val isNotFullWidth = originalWidth <= availableWidth

    return Triple(displayHeight, displayWidth, isNotFullWidth)
}
