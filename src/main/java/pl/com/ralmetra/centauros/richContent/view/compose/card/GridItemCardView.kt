/*
 * Lays out a generic list in a fixed two-column lazy grid, capped at a maximum height, and draws
 * each element through a composable the caller supplies. GridItemCardView passes the width, column
 * height, favorite helper, product listener and redirect callback to createView unchanged for
 * every element. GridItemView is a cell renderer that wraps SubItemCardView in a flat, transparent
 * Surface.
 */
package pl.com.ralmetra.centauros.richContent.view.compose.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentBaseElementViewItem
import pl.com.ralmetra.centauros.richContent.view.RichContentProductListener

@Composable
internal fun <T> GridItemCardView(
    items: List<T>,
    parentWidth: Dp,
    maxHeight: Dp,
    heightColumn: Dp,
    topPadding: Dp,
    verticalSpacing: Dp,
    favoriteHelper: FavoriteHelper,
    productListener: RichContentProductListener,
    redirectUriClick: (String) -> Unit,
    createView: @Composable (view: T, parentWidth: Dp, heightColumn: Dp, favoriteHelper: FavoriteHelper, productListener: RichContentProductListener, redirectUriClick: (String) -> Unit) -> Unit
) {
    // The max height bounds the lazy grid's measurement; a lazy layout cannot be measured with
    // unbounded vertical constraints. The content lambda is remembered with every captured value
    // as a key, so a change to any of them builds a new block, while otherwise recompositions
    // reuse it.
    LazyVerticalGrid(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = maxHeight),
        contentPadding = PaddingValues(top = topPadding),
        columns = GridCells.Fixed(2),
        verticalArrangement = Arrangement.spacedBy(verticalSpacing),
        horizontalArrangement = Arrangement.spacedBy(0.dp),
        content = remember(
            items,
            createView,
            parentWidth,
            heightColumn,
            favoriteHelper,
            productListener,
            redirectUriClick
        ) {
            {
                // One cell per element, filled two per row. parentWidth is forwarded as given, not
                // halved per column.
                items(items) { view ->
                    createView(
                        view,
                        parentWidth,
                        heightColumn,
                        favoriteHelper,
                        productListener,
                        redirectUriClick
                    )
                }
            }
        }
    )
}

/**
 * Draws one element across the full cell width.
 */
@Composable
internal fun GridItemView(item: RichContentBaseElementViewItem, heightColumn: Dp, favoriteHelper: FavoriteHelper, productListener: RichContentProductListener) {
    // The transparent colour and zero tonal elevation add no fill or tint, so only
    // SubItemCardView's drawing is visible.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent),
        shape = RectangleShape,
        color = Color.Transparent,
        tonalElevation = 0.dp
    ) {
        SubItemCardView(item, heightColumn, favoriteHelper, productListener)
    }
}
