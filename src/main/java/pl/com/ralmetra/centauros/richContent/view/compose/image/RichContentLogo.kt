/*
 * Renders one image item as a logo strip across the full width, painted with the item's background
 * colour and inset by the padding. The image sits at the top-start corner at the given height,
 * with its width left free and its corners rounded by the padding's corner radius. The strip's
 * height follows the image plus the vertical padding.
 */
package pl.com.ralmetra.centauros.richContent.view.compose.image

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp

import coil.compose.AsyncImage

import pl.com.ralmetra.centauros.richContent.domain.model.RichContentImageItem
import pl.com.ralmetra.centauros.richContent.view.compose.ContentPadding
import pl.com.ralmetra.centauros.richContent.view.compose.DefaultContentPadding

/**
 * Unlike the grid cell, `height` here sets only the image's height, not the surrounding strip's.
 */
@Composable
internal fun RichContentLogo(imageData: RichContentImageItem, height: Dp, padding: ContentPadding = DefaultContentPadding()) {
    // The Box has no height modifier, so it wraps the image; background precedes padding, so the
    // colour covers the margins too.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(imageData.properties.background)
            .padding(padding.startPadding, padding.topPadding, padding.endPadding, padding.bottomPadding),
        contentAlignment = Alignment.TopStart
    ) {
        // wrapContentWidth(Start) keeps a narrower image left-aligned, and FillHeight scales it to
        // match `height`: a 200x100 source at 40.dp is drawn 80.dp wide.
        AsyncImage(
            model = imageData.url,
            contentDescription = imageData.altText,
            modifier = Modifier
                .wrapContentWidth(align = Alignment.Start)
                .height(height = height)
                .clip(RoundedCornerShape(padding.cornerRadius)),
            contentScale = ContentScale.FillHeight,
        )
    }
}
