/*
 * Lays out a delta card as a single vertical column. The main part is drawn first, as a full-width
 * image, and only when it is an image. Each entry of items then follows in list order and is
 * chosen by type. Images become fixed-size logos, texts become text-with-image views and buttons
 * become button views. Entries of any other type draw nothing. Only buttons receive the redirect
 * callback. maxWidth sizes the main image and the images attached to text items, but not the
 * logos.
 */
package pl.com.ralmetra.centauros.richContent.view.compose.card.delta

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentButtonItem
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentImageItem
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentTextItem
import pl.com.ralmetra.centauros.richContent.domain.model.delta.DeltaMainData
import pl.com.ralmetra.centauros.richContent.view.compose.ContentPadding
import pl.com.ralmetra.centauros.richContent.view.compose.DefaultContentPadding
import pl.com.ralmetra.centauros.richContent.view.compose.RichContentButtonView
import pl.com.ralmetra.centauros.richContent.view.compose.image.RichContentImage
import pl.com.ralmetra.centauros.richContent.view.compose.image.RichContentLogo
import pl.com.ralmetra.centauros.richContent.view.compose.text.RichContentTextWithImageView

/**
 * maxWidth feeds both the main image's parent width and each text item's image size, so the two
 * end up the same width.
 */
@Composable
fun DeltaMainView(mainData: DeltaMainData, maxWidth: Dp, redirectUriClick: (uri: String) -> Unit) {
    // Children stack from the top and align to the start edge, in the order they are emitted
    // below.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Any main part that is not a RichContentImageItem is dropped silently, and the items list
        // still renders after it.
        val mainPart = mainData.mainPart
        if (mainPart is RichContentImageItem) {
            // All-zero padding combined with fullWidth true lets the image span maxWidth edge to
            // edge with no gap above the first item.
            RichContentImage(
                imageData = mainPart, parentWidth = maxWidth,
                padding = DefaultContentPadding(
                    topPadding = 0.dp,
                    bottomPadding = 0.dp,
                    startPadding = 0.dp,
                    endPadding = 0.dp
                ),
                fullWidth = true,
            )
        }
        // An empty items list leaves only the main image, or an empty column if the main part is
        // not an image.
        mainData.items.forEach { item ->
            when (item) {
                is RichContentImageItem -> LogoDeltaView(
                    item = item,
                    contentPadding = DefaultContentPadding(
                        topPadding = 8.dp, bottomPadding = 8.dp, startPadding = 0.dp, endPadding = 0.dp
                    ),
                )
                is RichContentTextItem -> {
                    // The 8 dp vertical spacing goes on the outer modifier while the text padding
                    // is zero, so the gap sits outside both the text and its image.
                    val padding = DefaultContentPadding(
                        topPadding = 8.dp, bottomPadding = 8.dp, startPadding = 0.dp, endPadding = 0.dp
                    )
                    // The attached image is sized to maxWidth, which matches it to the width of
                    // the main image.
                    RichContentTextWithImageView(
                        textData = item,
                        imageData = item.image,
                        imageSize = maxWidth,
                        textPadding = DefaultContentPadding(
                            topPadding = 0.dp, bottomPadding = 0.dp, startPadding = 0.dp, endPadding = 0.dp
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = padding.startPadding,
                                top = padding.topPadding,
                                end = padding.endPadding,
                                bottom = padding.bottomPadding
                            ),
                    )
                }
                is RichContentButtonItem -> {
                    // Uses the same split as text items: 8 dp spacing on the modifier and zero
                    // inner padding on the button itself.
                    val padding = DefaultContentPadding(
                        topPadding = 8.dp, bottomPadding = 8.dp, startPadding = 0.dp, endPadding = 0.dp
                    )
                    // Clicks pass the button's URI straight to the caller's redirectUriClick, with
                    // no handling in this view.
                    RichContentButtonView(
                        item = item,
                        redirectUriClick = redirectUriClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = padding.startPadding,
                                top = padding.topPadding,
                                end = padding.endPadding,
                                bottom = padding.bottomPadding
                            ),
                        padding = DefaultContentPadding(
                            topPadding = 0.dp, bottomPadding = 0.dp, startPadding = 0.dp, endPadding = 0.dp
                        ),
                    )
                }
                else -> {}
            }
        }
    }
}

/**
 * Wraps RichContentLogo in a Column that carries the optional modifier; the only caller here
 * passes padding and keeps the default modifier.
 */
@Composable
private fun LogoDeltaView(
    item: RichContentImageItem,
    modifier: Modifier = Modifier,
    contentPadding: ContentPadding = DefaultContentPadding(),
) {
    Column(modifier = modifier) {
        // The logo size stays at 72 dp whatever maxWidth is, and the padding is passed through
        // unchanged.
        RichContentLogo(item, 72.dp, contentPadding)
    }
}
