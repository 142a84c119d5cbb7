/*
 * Shows a rich-content image that Coil loads asynchronously from its URL.
 * RichContentImageComponent wraps RichContentImage in a top-start Column and hides the image from
 * accessibility services. RichContentImage takes the display height, width and fit flag from
 * calculateImageHeight. It uses them to size and round the image, then places the image in a
 * full-width padded box painted with the item's background. Images that fit keep the requested
 * alignment, and wider ones are pinned to the centre-start.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package pl.com.ralmetra.centauros.richContent.view.compose.image

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.invisibleToUser as hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentImageItem
import pl.com.ralmetra.centauros.richContent.view.compose.ContentPadding
import pl.com.ralmetra.centauros.richContent.view.compose.DefaultContentPadding

@Composable
fun RichContentImageComponent(
    imageData : RichContentImageItem,
    parentWidth : Dp,
    modifier: Modifier = Modifier,
    padding: ContentPadding = DefaultContentPadding(),
    alignment: Alignment = Alignment.Center,
) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        RichContentImage(
            imageData = imageData,
            parentWidth = parentWidth,
            padding = padding,
            alignment = alignment,
            modifier = Modifier
                .semantics {
                    // The file-level opt-in covers this experimental semantics call.
                    hideFromAccessibility()
                }
        )
    }
}

@Composable
fun RichContentImage(
    imageData: RichContentImageItem,
    parentWidth : Dp,
    padding: ContentPadding = DefaultContentPadding(),
    alignment: Alignment = Alignment.Center,
    fullWidth: Boolean = false,
    modifier: Modifier = Modifier,
) {

    // The values come out by position, in the Triple order of height, width, then the fit flag.
    val (computedHeight, computedWidth, isNotFullWidth) = calculateImageHeight(
        imageData = imageData,
        parentWidth = parentWidth,
        fullWidth = fullWidth,
        contentPadding = padding
    )

    val contentScale: ContentScale = ContentScale.FillWidth

    // The caller's modifier, such as the semantics block above, goes on the image itself and not
    // on the container.
    val imageModifier = modifier
        .width(computedWidth)
        .height(computedHeight)
        .clip(RoundedCornerShape(padding.cornerRadius))

    val containerModifier = Modifier
        .fillMaxWidth()
        .background(imageData.properties.background)
        .padding(
            start = padding.startPadding,
            top = padding.topPadding,
            end = padding.endPadding,
            bottom = padding.bottomPadding
        )
        .then(
            if (computedHeight != Dp.Unspecified) {
                // This is applied after padding, so the box's outer height is the image height
                // plus the vertical padding. For example, a 164dp image with 8dp top and bottom
                // padding gives a 180dp box.
                Modifier.height(computedHeight)
            } else {
                // This branch is reached when the stated width is 0 or missing but the height is
                // positive.
                Modifier.wrapContentHeight()
            }
        )

    // An image wider than the padded width is drawn at the capped width, so it starts at the left
    // edge whatever alignment was requested.
    val boxAlignment = if (isNotFullWidth) {
        alignment
    } else {
        Alignment.CenterStart
    }

    Box(
        modifier = containerModifier,
        contentAlignment = boxAlignment,
    ) {
        // The empty content description gives screen readers no label, which matches the node
        // being hidden from accessibility.
        AsyncImage(
            model = 	imageData.url,
            contentDescription = "",
            modifier = imageModifier,
            contentScale = contentScale
        )
    }
}
