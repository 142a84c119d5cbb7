/*
 * Holds one shared composable value, taken from gridItemContent, that draws a rich content item as
 * a grid cell.
 */
package pl.com.ralmetra.centauros.richContent.view.compose.card.delta

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentBaseElementViewItem
import pl.com.ralmetra.centauros.richContent.view.RichContentProductListener

object `ComposableSingletons$RichContentDeltaViewKt` {
    /**
     * Same value as gridItemContent, so only the fixed width is used for layout; the available
     * width and the redirect callback passed here are ignored.
     */
    internal val `lambda-1`: @Composable (
        RichContentBaseElementViewItem,
        Dp,
        Dp,
        FavoriteHelper,
        RichContentProductListener,
        (String) -> Unit,
    ) -> Unit = gridItemContent
}
