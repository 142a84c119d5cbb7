/*
 * Shows rich content groups in a vertically scrolling list with a custom slow fling. Every row
 * gets its index, a shared height map, two WebView pools, the host layout and the click, favorite
 * and product callbacks. The map, pools and fling behavior are remembered, so all rows share the
 * same instances across recompositions.
 */
package pl.com.ralmetra.centauros.richContent.view.compose

import android.view.ViewGroup
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentElementsGroupViewItem
import pl.com.ralmetra.centauros.richContent.view.RichContentProductListener
import pl.com.ralmetra.centauros.richContent.view.compose.list.SmoothSlowFlingBehavior
import pl.com.ralmetra.centauros.richContent.view.compose.webview.WebViewPoolManager

@Composable
fun RichContentList(
    items: List<RichContentElementsGroupViewItem>,
    redirectUriClick: (String) -> Unit,
    favoriteHelper: FavoriteHelper,
    productListener: RichContentProductListener,
    mainContentLayout: ViewGroup,
    modifier: Modifier = Modifier
) {
    // A snapshot state map, so any write recomposes the composables that read it.
    val heightsMap = remember { mutableStateMapOf<Int, Float>() }
    val context = LocalContext.current
    // Both pools are remembered without keys, so they keep the context captured at first
    // composition; the second pool keeps video WebViews apart from the first.
    val webViewPoolManager = remember {  WebViewPoolManager(context) }
    val videoWebViewPoolManager = remember {  WebViewPoolManager(context) }

    // A friction multiplier above the default 1f makes flings slow down sooner.
    val decayAnimationSpec = remember { exponentialDecay<Float>(frictionMultiplier = 1.1f) }
    val flingBehavior = remember(decayAnimationSpec) {
        SmoothSlowFlingBehavior(decayAnimationSpec)
    }

    LazyColumn(
        modifier = modifier,
        flingBehavior = flingBehavior
    ) {
        itemsIndexed(
            items = items,
            key = { index, _ -> index }
        ) { index, item ->
            RichContentItem(
                index,
                item,
                redirectUriClick,
                heightsMap,
                webViewPoolManager,
                videoWebViewPoolManager,
                mainContentLayout,
                favoriteHelper,
                productListener
            )
        }
    }
}
