/*
 * Renders the rich content preview screen from one view-model event: a top bar with a back button,
 * and a body picked by that event. Loading shows a loader, and a successful result passes its
 * items to the list together with the redirect, favorite and product callbacks and the host
 * ViewGroup. An error raises a toast. The function keeps no state of its own, so the caller must
 * recompose it with each new event for the screen to change.
 */
package pl.com.ralmetra.centauros.richContent.view.compose

import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowLeft
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.richContent.view.RichContentPreviewViewModel
import pl.com.ralmetra.centauros.richContent.view.RichContentPreviewViewModel.RichContentPreviewEvents.LoadingRichContentPreview
import pl.com.ralmetra.centauros.richContent.view.RichContentPreviewViewModel.RichContentPreviewEvents.ShowFetchingError
import pl.com.ralmetra.centauros.richContent.view.RichContentPreviewViewModel.RichContentPreviewEvents.ShowRichContent
import pl.com.ralmetra.centauros.richContent.view.RichContentProductListener
import pl.com.ralmetra.centauros.richContent.view.findActivity

/**
 * TopAppBar is experimental in Material3, so using it here needs this opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun RichContentContent(
    richContentPreviewEvent: RichContentPreviewViewModel.RichContentPreviewEvents,
    redirectUriClick: (uri: String) -> Unit,
    favoriteHelper: FavoriteHelper,
    productListener: RichContentProductListener,
    mainContentLayout: ViewGroup,
    modifier: Modifier = Modifier
) {
    val currentContext = LocalContext.current
    // The context may not lead to an activity, so the result is nullable and the back button below
    // then does nothing when tapped.
    val activity = currentContext.findActivity()

    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = { activity?.onBackPressedDispatcher?.onBackPressed() }) {
                        // The description gives screen readers a label for the back action.
                        Icon(
                            Icons.AutoMirrored.Rounded.KeyboardArrowLeft,
                            contentDescription = "Close"
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                    titleContentColor = MaterialTheme.colorScheme.onPrimaryContainer
                )
            )
        },
        content = { innerPadding ->
            when (richContentPreviewEvent) {
                LoadingRichContentPreview -> {
                    // The loader gets the scaffold's inner padding so it sits below the top bar.
                    RichContentLoader(innerPadding)
                }

                is ShowRichContent -> {
                    // The caller's modifier is applied only to the list, not to the scaffold, with
                    // full size and the scaffold padding chained after it so the list fills the
                    // area under the bar.
                    RichContentList(
                        items = richContentPreviewEvent.items,
                        redirectUriClick = redirectUriClick,
                        favoriteHelper = favoriteHelper,
                        productListener = productListener,
                        mainContentLayout = mainContentLayout,
                        modifier = modifier
                            .fillMaxSize()
                            .padding(innerPadding)
                    )
                }

                // Nothing is drawn in the content area in the error state, so the toast is the
                // only feedback. It is shown once each time this branch enters composition.
                ShowFetchingError -> {
                    // The effect is keyed on the event, so later recompositions in the same state
                    // do not launch it again.
                    LaunchedEffect(richContentPreviewEvent) {
                        Toast.makeText(
                            currentContext,
                            "Nie udało się załadowac podglądu",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    )
}
