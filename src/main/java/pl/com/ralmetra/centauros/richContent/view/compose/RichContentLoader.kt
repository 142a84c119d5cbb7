/*
 * Shows a centered loading indicator in Compose by wrapping the view-based RalmetraProgressBar in
 * an AndroidView. RichContentLoader fills the space left after the given padding and places
 * RalmetraProgressBarCompose in its middle.
 */
package pl.com.ralmetra.centauros.richContent.view.compose

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar

@Composable
fun RichContentLoader(padding: PaddingValues = PaddingValues()) {
    // Filling all the space and centering on both axes keeps the indicator in the middle of the
    // area left after padding. With the default empty PaddingValues, that area is the whole
    // parent.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        RalmetraProgressBarCompose(Modifier.wrapContentSize(Alignment.Center))
    }
}

@Composable
fun RalmetraProgressBarCompose(modifier: Modifier = Modifier) {
    val context = LocalContext.current

    // The factory builds the view once when it enters composition. The empty update block means
    // later recompositions change nothing in the view.
    AndroidView(
        factory = { ctx ->
            FrameLayout(ctx).apply {
                // WRAP_CONTENT keeps the frame only as large as the bar, so the
                // wrapContentSize(Alignment.Center) modifier passed in from the caller can center
                // it.
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                addView(RalmetraProgressBar(context))
            }
        },
        modifier = modifier,
        update = {}
    )
}
