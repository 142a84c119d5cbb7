/*
 * Lays out a delta rich-content card as a vertical column, with the card's main data on top and a
 * grid of its sub-items below. The card width is passed to both parts. The grid's maximum height
 * is worked out from the sub-item count before the grid is built.
 */
package pl.com.ralmetra.centauros.richContent.view.compose.card.delta

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentElementsGroupViewItem
import pl.com.ralmetra.centauros.richContent.view.RichContentProductListener
import pl.com.ralmetra.centauros.richContent.view.compose.card.GridItemCardView
import pl.com.ralmetra.centauros.richContent.view.compose.card.GridItemView
import pl.com.ralmetra.centauros.richContent.view.compose.card.calculateHeightForSubitemView

@Composable
fun RichContentDeltaView(
    data: RichContentElementsGroupViewItem.RichContentDeltaCard,
    cardWidth: Dp,
    redirectUriClick: (path: String) -> Unit,
    favoriteHelper: FavoriteHelper,
    productListener: RichContentProductListener,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The top section gets the same redirect callback as the grid, so clicks in either part go
        // through one handler.
        DeltaMainView(
            mainData = data.mainData,
            maxWidth = cardWidth,
            redirectUriClick = redirectUriClick
        )

        // Uses the same 490, 16 and 16 values that are passed below as heightColumn, topPadding
        // and verticalSpacing in dp. Changing one side without the other lets the two disagree.
        val cardHeight = calculateHeightForSubitemView(
            size = data.subItems.size,
            490,
            16,
            16
        )

        // Each grid cell is drawn by GridItemView from the item, its height, the favorite helper
        // and the listener supplied by the slot lambda.
        GridItemCardView(
            items = data.subItems,
            parentWidth = cardWidth,
            maxHeight = cardHeight,
            heightColumn = 490.dp,
            topPadding = 16.dp,
            verticalSpacing = 16.dp,
            favoriteHelper = favoriteHelper,
            productListener = productListener,
            redirectUriClick = redirectUriClick
        ) { item, itemWidth, itemHeight, helper, itemListener, onRedirect ->
            GridItemView(item, itemHeight, helper, itemListener)
        }
    }
}
