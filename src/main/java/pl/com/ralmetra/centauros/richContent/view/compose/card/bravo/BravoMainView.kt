/*
 * Renders a card from a list of BravoItem, using only the first entry. A BravoMainData becomes an
 * image with text and an optional button drawn over it. A BravoSubitemData is routed by its inner
 * item's type to a product, image or text view. MainView sizes a Box from the image's calculated
 * height and draws the image. A SubcomposeLayout then measures the button first and gives the text
 * only the height left over, stacking the text above the button.
 */
package pl.com.ralmetra.centauros.richContent.view.compose.card.bravo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentBaseElementViewItem
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentButtonItem
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentImageItem
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentProductItem
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentTextItem
import pl.com.ralmetra.centauros.richContent.domain.model.bravo.BravoItem
import pl.com.ralmetra.centauros.richContent.domain.model.bravo.BravoMainData
import pl.com.ralmetra.centauros.richContent.domain.model.bravo.BravoSubitemData
import pl.com.ralmetra.centauros.richContent.view.RichContentProductListener
import pl.com.ralmetra.centauros.richContent.view.compose.DefaultContentPadding
import pl.com.ralmetra.centauros.richContent.view.compose.DefaultTextContentPadding
import pl.com.ralmetra.centauros.richContent.view.compose.RichContentButtonView
import pl.com.ralmetra.centauros.richContent.view.compose.RichContentProductView
import pl.com.ralmetra.centauros.richContent.view.compose.image.RichContentImage
import pl.com.ralmetra.centauros.richContent.view.compose.image.calculateImageHeight
import pl.com.ralmetra.centauros.richContent.view.compose.text.DynamicClippingTextColumn
import pl.com.ralmetra.centauros.richContent.view.compose.text.RichContentTextWithImageView

@Composable
fun BravoMainView(
    items: List<BravoItem>,
    width: Float,
    productWidth: Float,
    favoriteHelper: FavoriteHelper,
    productListener: RichContentProductListener,
    redirectUriClick: (String) -> Unit
) {
    // Only the first entry is read; an empty list renders nothing, and later entries are never
    // shown.
    items.firstOrNull()?.let { mainData ->
        when (mainData) {
            is BravoMainData -> {
                // Passing null for height makes MainView fall back to the height calculated for
                // the image.
                MainView(
                    image = mainData.image,
                    items = mainData.items,
                    width = width,
                    height = null,
                    redirectUriClick = redirectUriClick
                )
            }

            is BravoSubitemData -> {
                // Inner items of any other type reach the empty else branch and draw nothing.
                when (val subitem = mainData.item) {
                    is RichContentProductItem -> {
                        // productWidth is passed as the content height, so the product view's
                        // height comes from productWidth rather than width.
                        RichContentProductView(
                            item = subitem.product,
                            contentHeight = productWidth.dp,
                            favoriteHelper = favoriteHelper,
                            productListener = productListener
                        )
                    }

                    is RichContentImageItem -> {
                        // With all padding at zero, the image is laid out against the full width
                        // given to this view.
                        RichContentImage(
                            imageData = subitem,
                            parentWidth = width.dp,
                            padding = DefaultContentPadding(
                                topPadding = 0.dp,
                                startPadding = 0.dp,
                                endPadding = 0.dp,
                                bottomPadding = 0.dp
                            ),
                        )
                    }

                    is RichContentTextItem -> {
                        // The text's attached image is sized to the card width, and every padding
                        // is zero so the text view spans the card edge to edge.
                        RichContentTextWithImageView(
                            textData = subitem,
                            imageData = subitem.image,
                            imageSize = width.dp,
                            textPadding = DefaultTextContentPadding(
                                0.dp,
                                0.dp,
                                0.dp,
                                0.dp,
                                0.dp
                            ),
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    Color.Transparent
                                ).padding(
                                    top = 0.dp,
                                    start = 0.dp,
                                    end = 0.dp,
                                    bottom = 0.dp,
                                )
                        )
                    }

                    else -> {}
                }
            }

            else -> {}
        }
    }
}

@Composable
fun MainView(
    image: RichContentBaseElementViewItem,
    items: List<RichContentBaseElementViewItem>,
    width: Float,
    height: Dp?,
    redirectUriClick: (String) -> Unit
) {
    // MainView draws nothing at all unless image is a RichContentImageItem.
    if (image is RichContentImageItem) {
        val contentPadding = DefaultContentPadding(
            topPadding = 0.dp,
            startPadding = 0.dp,
            endPadding = 0.dp,
            bottomPadding = 0.dp
        )
        // Only the first component of calculateImageHeight's result is used here. The same zero
        // padding is passed so the height matches the RichContentImage drawn below.
        val (imageHeight) = calculateImageHeight(
            imageData = image,
            parentWidth = width.dp,
            contentPadding = contentPadding,
        )
        // A non-null height overrides the calculated one. BravoMainView passes null, so there the
        // Box is exactly as tall as the image.
        val h = height ?: imageHeight

        // The fixed Box height bounds the SubcomposeLayout below, so its maxHeight is finite.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(h)
        ) {
            RichContentImage(
                imageData = image,
                parentWidth = width.dp,
                padding = contentPadding,
            )

            // Only the first button in items is placed in the button slot; items is still handed
            // whole to the text column.
            val button = items
                .filterIsInstance<RichContentButtonItem>()
                .firstOrNull()

            val showButton = button != null

            // The 16dp top and bottom padding take 32dp from the height the layout can use. For
            // example, a 300dp image leaves 268dp for text and button together.
            val modifier = Modifier
                .fillMaxWidth()
                .align(
                    alignment = Alignment.BottomStart
                ).padding(
                    top = 16.dp,
                    bottom = 16.dp
                )

            // Text gets the height left over after the button; text is stacked first, the button below it
            val measurePolicy = remember<SubcomposeMeasureScope.(Constraints) -> MeasureResult>(
                showButton, button, redirectUriClick, items
            ) {
                { constraints ->

                    val buttonPlaceables = subcompose(
                        slotId = "button"
                    ) {
                        // Without a button this slot composes nothing, so buttonPlaceables is
                        // empty.
                        if (showButton) {
                            RichContentButtonView(
                                item = button!!,
                                redirectUriClick = redirectUriClick
                            )
                        }
                    }.map {
                        // The button is measured against the full constraints before the text, so
                        // its height is known when the text budget is worked out.
                        it.measure(
                            constraints = constraints
                        )
                    }

                    // With no button the height is 0, and the text gets the whole height.
                    val buttonHeight = buttonPlaceables
                        .maxOfOrNull { it.height }
                        ?: 0

                    val max = constraints.maxHeight
                    // The text budget is what remains after the button. For example, 800px
                    // available with a 120px button leaves 680px for text.
                    val textMaxHeight = max - buttonHeight

                    val textPlaceables = subcompose(
                        slotId = "text"
                    ) {
                        DynamicClippingTextColumn(
                            modifier = Modifier.fillMaxWidth(),
                            items = items,
                            maxHeight = with(LocalDensity.current) {
                                // The pixel budget is converted to dp for the column. For example,
                                // 680px at density 2 becomes 340dp.
                                textMaxHeight.toDp()
                            },
                            verticalAlignment = Alignment.Bottom
                        )
                    }.map {
                        // The text is measured with the same width but capped at the leftover
                        // height, so text and button together fit in maxHeight.
                        it.measure(
                            constraints = constraints.copy(
                                maxHeight = textMaxHeight
                            )
                        )
                    }

                    // The layout always takes the full available width and height, even when its
                    // children are smaller.
                    layout(
                        width = constraints.maxWidth,
                        height = constraints.maxHeight
                    ) {
                        // Placement starts at the top. The Box's bottom alignment and the column's
                        // Alignment.Bottom decide where the content sits visually.
                        var offset = 0
                        textPlaceables.forEach { placeable ->
                            placeable.placeRelative(
                                x = 0,
                                y = offset
                            )
                            // Each text placeable is stacked below the previous one. The offset
                            // ends at the total text height.
                            offset += placeable.height
                        }
                        // The button sits directly under the last text line, not at the bottom of
                        // the layout. For example, 200px of text puts the button at y = 200.
                        buttonPlaceables.forEach { placeable ->
                            placeable.placeRelative(
                                x = 0,
                                y = offset
                            )
                        }
                    }

                }
            }

            // Subcomposition is needed because the text's maximum height depends on the button's
            // measured height, which is only known during measurement.
            SubcomposeLayout(
                modifier = modifier,
                measurePolicy = measurePolicy
            )
        }
    }
}
