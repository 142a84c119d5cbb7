/*
 * Composable for the guide step shown over the tab bar, the fourth of four. A Scaffold carries the
 * real bottom navigation bar with clicks turned off. Its content is a 40 % black layer with a
 * message box pushed to the bottom. The message box's pointer is shifted by the guide view model's
 * mask offset. Next moves the guide view model to ViewAfterLastGuide, and skip calls the caller's
 * onSkipped.
 */
package co.lorralor.pointsavatar.root.view.authenticated

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.view.MessageBoxWithTriangle
import co.lorralor.pointsavatar.root.model.BottomNavigationItem
import co.lorralor.pointsavatar.root.view.BottomNavigationBar
import co.lorralor.pointsavatar.root.viewModel.AuthenticatedUserCurrentGuide
import co.lorralor.pointsavatar.root.viewModel.AuthenticatedUserRootGuideViewModel
import co.lorralor.pointsavatar.root.viewModel.AuthenticatedUserRootViewModel

/**
 * Last guide step (4 of 4): the screen is dimmed and the message box points down at the tab bar,
 * whose first item places the mask. Next and skip both end the guide.
 */
@Composable
fun AuthenticatedUserBottomBarGuideView(
    authenticatedUserRootGuideViewModel: AuthenticatedUserRootGuideViewModel,
    authenticatedUserRootViewModel: AuthenticatedUserRootViewModel,
    navController: NavHostController,
    items: List<BottomNavigationItem>,
    onSkipped: () -> Unit,
) {
    // The guide view model is handed to the bar, and the bar's enableClick is false, so the tabs
    // can't be tapped during this step.
    Scaffold(
        bottomBar = {
            BottomNavigationBar(
                navController = navController,
                items = items,
                enableClick = false,
                authenticatedUserRootGuideViewModel = authenticatedUserRootGuideViewModel
            )
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.4f)),
            contentAlignment = Alignment.BottomStart
        ) {
            // Bottom arrangement pushes the message box to the lower edge of the dimmed area.
            Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Bottom) {
                // The pointer points down, toward the bar. Its horizontal offset is the mask
                // offset's x, read during composition, so a new offset moves the pointer.
                MessageBoxWithTriangle(
                    triangleOnTop = false,
                    triangleOffset = authenticatedUserRootGuideViewModel.maskOffset.value.x,
                    currentStep = 4,
                    totalSteps = 4,
                    onNextClick = {
                        authenticatedUserRootGuideViewModel.goToView(AuthenticatedUserCurrentGuide.ViewAfterLastGuide)
                    },
                    onSkipClick = onSkipped,
                    headerText = stringResource(R.string.bottom_menu_guide_map),
                    bodyText = stringResource(R.string.bottom_menu_guide_info_map)
                )
                // Keeps the box above the tab bar.
                Spacer(Modifier.padding(paddingValues))
            }
        }
    }
}
