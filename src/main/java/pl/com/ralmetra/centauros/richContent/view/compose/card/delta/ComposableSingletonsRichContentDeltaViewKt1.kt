package pl.com.ralmetra.centauros.richContent.view.compose.card.delta

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentBaseElementViewItem
import pl.com.ralmetra.centauros.richContent.view.RichContentProductListener
import pl.com.ralmetra.centauros.richContent.view.compose.card.GridItemView

// Grid cell content: renders the item at the fixed width; the available width and the redirect callback are not used.
internal val gridItemContent: @Composable (
    item: RichContentBaseElementViewItem,
    availableWidth: Dp,
    fixedWidth: Dp,
    favoriteHelper: FavoriteHelper,
    productListener: RichContentProductListener,
    redirectUriClick: (String) -> Unit,
) -> Unit = { item, _, fixedWidth, favoriteHelper, productListener, _ ->
    GridItemView(item, fixedWidth, favoriteHelper, productListener)
}
