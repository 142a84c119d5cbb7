/*
 * Chooses a composable for one rich-content element by its runtime type and passes maxWidth to
 * every branch as its height bound. A text item is wrapped in a one-element list for the clipping
 * text column. An image item goes to the image grid column with all-zero padding. A product item's
 * product is drawn by the product view, with the favorite helper and listener passed straight
 * through.
 */
package pl.com.ralmetra.centauros.richContent.view.compose.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentBaseElementViewItem
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentImageItem
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentProductItem
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentTextItem
import pl.com.ralmetra.centauros.richContent.view.RichContentProductListener
import pl.com.ralmetra.centauros.richContent.view.compose.DefaultContentPadding
import pl.com.ralmetra.centauros.richContent.view.compose.RichContentProductView
import pl.com.ralmetra.centauros.richContent.view.compose.image.RichContentImageGridColumn
import pl.com.ralmetra.centauros.richContent.view.compose.text.DynamicClippingTextColumn

/**
 * Width and height come from the same maxWidth value, so each branch's height bound equals the
 * width the caller gives.
 */
@Composable
fun SubItemCardView(
    item: RichContentBaseElementViewItem,
    maxWidth: Dp,
    favoriteHelper: FavoriteHelper,
    productListener: RichContentProductListener
) {
    // An item that is none of the three matched types emits nothing.
    when (item) {
        is RichContentTextItem -> DynamicClippingTextColumn(
            items = listOf(item),
            maxHeight = maxWidth
        )
        is RichContentImageItem -> RichContentImageGridColumn(
            imageData = item,
            height = maxWidth,
            DefaultContentPadding(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
        )
        is RichContentProductItem -> RichContentProductView(
            item = item.product,
            contentHeight = maxWidth,
            productListener = productListener,
            favoriteHelper = favoriteHelper,
        )
    }
}
