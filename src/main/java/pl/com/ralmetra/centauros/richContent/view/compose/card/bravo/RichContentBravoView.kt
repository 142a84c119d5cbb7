/*
 * Lays out a card as a top-aligned column with BravoMainView above a grid. BravoMainView is given
 * the whole item list, and GridItemCardView gets every item after the first. The grid's maxHeight
 * is worked out beforehand by calculateHeightForSubitemView from fixed row and spacing sizes. For
 * each cell, the grid calls a trailing lambda that chooses MainView or GridItemView by item type.
 */
package pl.com.ralmetra.centauros.richContent.view.compose.card.bravo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentElementsGroupViewItem
import pl.com.ralmetra.centauros.richContent.domain.model.bravo.BravoMainData
import pl.com.ralmetra.centauros.richContent.domain.model.bravo.BravoSubitemData
import pl.com.ralmetra.centauros.richContent.view.RichContentProductListener
import pl.com.ralmetra.centauros.richContent.view.compose.card.GridItemCardView
import pl.com.ralmetra.centauros.richContent.view.compose.card.GridItemView
import pl.com.ralmetra.centauros.richContent.view.compose.card.calculateHeightForSubitemView

/**
 * modifier is applied only to the outer Column. maxWidth sizes both the main view and the grid.
 */
@Composable
fun RichContentBravoView(
    data: RichContentElementsGroupViewItem.RichContentViewCard,
    maxWidth: Dp,
    redirectUriClick: (String) -> Unit,
    favoriteHelper: FavoriteHelper,
    productListener: RichContentProductListener,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Widths are passed as raw Float dp values rather than Dp: maxWidth.value, and a fixed 680
        // for products.
        BravoMainView(
            items = data.items,
            width = maxWidth.value,
            productWidth = 680.dp.value,
            favoriteHelper = favoriteHelper,
            productListener = productListener,
            redirectUriClick = redirectUriClick
        )

        // itemHeight is a plain Int because the height estimate takes Ints. The grid gets the same
        // number as itemHeight.dp, so its row height matches the estimate.
        val itemHeight = 490
        // spaceHeight and bottomPadding repeat the 16.dp verticalSpacing and topPadding given to
        // the grid. bottomPadding is passed as the estimate's topPadding. If one side changes
        // without the other, the estimated height no longer matches the drawn grid.
        val spaceHeight = 16
        val bottomPadding = 16

        // The first item is shown by BravoMainView, the rest goes into the grid below
        val totalHeight = calculateHeightForSubitemView(
            size = data.items.size - 1,
            heightColumn = itemHeight,
            verticalPadding = spaceHeight,
            topPadding = bottomPadding
        )

        // drop(1) leaves the grid empty for lists of zero or one item. The lambda's maxHeight,
        // maxWidth and helper parameters shadow the outer ones of the same names. For example,
        // size is 2 for three items, and an empty list gives -1. BravoMainData cells get half the
        // cell's maxHeight and maxWidth.value. BravoSubitemData cells use maxWidth as
        // heightColumn. Any other item draws nothing.
        GridItemCardView(
            items = data.items.drop(1),
            parentWidth = maxWidth,
            maxHeight = totalHeight,
            heightColumn = itemHeight.dp,
            topPadding = 16.dp,
            verticalSpacing = 16.dp,
            favoriteHelper = favoriteHelper,
            productListener = productListener,
            redirectUriClick = redirectUriClick
        ) { item, maxHeight, maxWidth, favoriteHelper, productListener, redirectUriClick ->
            when (item) {
                is BravoMainData -> MainView(
                    image = item.image,
                    items = item.items,
                    height = (maxHeight.div(2)),
                    width = maxWidth.value,
                    redirectUriClick = redirectUriClick
                )
                is BravoSubitemData -> GridItemView(
                    item = item.item,
                    heightColumn = maxWidth,
                    favoriteHelper = favoriteHelper,
                    productListener = productListener,
                )
                else -> {}
            }
        }
    }
}
