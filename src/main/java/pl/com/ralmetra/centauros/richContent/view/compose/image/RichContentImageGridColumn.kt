/*
 * Renders one image item as a full-width grid cell of fixed height. A Box paints the item's
 * background colour and insets its content by the given padding. Inside it, Coil loads the image
 * from the item's URL, fills the padded area, crops it to fit and rounds its corners by the
 * padding's corner radius.
 */
package pl.com.ralmetra.centauros.richContent.view.compose.image

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
 * `height` fixes the whole cell's height, padding included; callers that omit `padding` get a new
 * DefaultContentPadding each time.
 */
@Composable
internal fun RichContentImageGridColumn(imageData: RichContentImageItem, height: Dp, padding: ContentPadding = DefaultContentPadding()) {
    // Background comes before padding in the chain, so the colour also fills the inset margin
    // around the image.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .background(imageData.properties.background)
            .padding(padding.startPadding, padding.topPadding, padding.endPadding, padding.bottomPadding),
        contentAlignment = Alignment.Center
    ) {
        // Crop scales by the larger ratio and trims overflow: a 400x200 source in a 300x300 area
        // scales 1.5 times to 600x300, losing 150 on each side; clip then rounds the visible
        // corners.
        AsyncImage(
            model = imageData.url,
            contentDescription = imageData.altText,
            modifier = Modifier.fillMaxWidth()
                .fillMaxHeight()
                .clip(RoundedCornerShape(padding.cornerRadius)),
            contentScale = ContentScale.Crop,
        )
    }
}
