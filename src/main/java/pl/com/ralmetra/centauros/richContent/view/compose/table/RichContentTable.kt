/*
 * Shows a table item as a grid of cells that scrolls sideways: a RecyclerView with a
 * GridLayoutManager sits inside a HorizontalScrollView, and AndroidView places that pair in the
 * Compose layout. RichContentTable turns the column count and cell width into one pixel width.
 * MyRecyclerWrapper builds the views once, keeps the adapter and layout manager across
 * recompositions, and copies new values onto the existing views.
 */
package pl.com.ralmetra.centauros.richContent.view.compose.table

import android.content.Context
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentElementsGroupViewItem
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentViewProperties
import pl.com.ralmetra.centauros.richContent.domain.model.table.RichContentTableItemView

@Composable
fun RichContentTable(
    item: RichContentElementsGroupViewItem.RichContentTable,
    cellWidth: Dp,
    redirectUriClick: (String) -> Unit
) {
    val columns = item.columns
    val density = LocalDensity.current
    // The whole row is sized in pixels up front: for example, 3 columns of 120.dp make 360.dp,
    // which is 720 px at density 2.0.
    val widthPx = with(density) { (columns * cellWidth).roundToPx() }

    MyRecyclerWrapper(
        list = item.itemList,
        columns = columns,
        widthPx = widthPx,
        cellWidth = cellWidth,
        redirectUriClick = redirectUriClick,
        properties = item.properties
    )
}

@Composable
fun MyRecyclerWrapper(
    list: List<RichContentTableItemView>,
    columns: Int,
    widthPx: Int,
    cellWidth: Dp,
    redirectUriClick: (String) -> Unit,
    properties: RichContentViewProperties?,
) {
    val context = LocalContext.current

    // The adapter is rebuilt when the list, cellWidth or click handler changes.
    val adapter =
        remember(list, cellWidth, redirectUriClick) {
            ComposeGridAdapter(list, cellWidth, redirectUriClick)
        }

    // The manager has no remember keys, so it starts with the first columns value and is never
    // rebuilt; the update block changes its span count when columns changes.
    val manager =
        remember {
            GridLayoutManager(context, columns).apply {
                isItemPrefetchEnabled = true
            }
        }

    // The factory runs only when the view is first created, so it takes the first adapter, manager
    // and width; the update block applies later changes to the same views.
    AndroidView(
        factory = {
            HorizontalScrollView(it).apply {
                isHorizontalScrollBarEnabled = true
                addView(
                    RecyclerView(it).apply {
                        // The RecyclerView gets a fixed width wider than the screen, so the
                        // HorizontalScrollView has content to scroll; its height wraps the rows.
                        setHasFixedSize(true)
                        layoutManager = manager
                        this.adapter = adapter
                        layoutParams =
                            ViewGroup.LayoutParams(widthPx, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                )
            }
        },
        modifier =
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(properties?.background ?: Color.White)
            .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
        update = { scrollView ->
            val recycler = scrollView.getChildAt(0) as RecyclerView
            if (manager.spanCount != columns) manager.spanCount = columns
            if (recycler.adapter !== adapter) recycler.adapter = adapter
            if (recycler.layoutParams.width != widthPx) {
                // Setting layoutParams again asks the view for a new layout, so the new width
                // takes effect; mutating the old object alone would not.
                recycler.layoutParams = recycler.layoutParams.apply { width = widthPx }
            }
        },
    )
}

/**
 * Drops any fraction instead of rounding: 10.dp at density 2.625 gives 26.25, which becomes 26 px.
 */
fun Dp.roundToPx(context: Context): Int {
    return (value * context.resources.displayMetrics.density).toInt()
}
