/*
 * Draws one step of an onboarding guide over the authenticated screen. The layers are a decorative
 * background, the top bar in guide mode, a dark overlay with a round hole cut at the highlighted
 * spot, and a message box placed below the top bar. The bottom bar is drawn with clicks off and
 * covered by its own dark strip. That strip's height is measured here and written into the guide
 * view model. The hole's position and size, the top bar height and the current guide view are all
 * read from that model. Pressing next calls goToView with nextStep, and skipping is passed back to
 * the caller through onSkipped.
 */
package co.lorralor.pointsavatar.root.view.authenticated

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.view.MessageBoxWithTriangle
import co.lorralor.pointsavatar.root.model.BottomNavigationItem
import co.lorralor.pointsavatar.root.view.BottomNavigationBar
import co.lorralor.pointsavatar.root.view.TobBar
import co.lorralor.pointsavatar.root.view.UserStatsViewDisplayPurpose
import co.lorralor.pointsavatar.root.viewModel.AuthenticatedUserCurrentGuide
import co.lorralor.pointsavatar.root.viewModel.AuthenticatedUserRootGuideViewModel
import co.lorralor.pointsavatar.root.viewModel.AuthenticatedUserRootViewModel
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette

/**
 * currnetStep is shown as the step number against a fixed total of 4, and messageBoxHeader and
 * messageBoxBody fill the message box.
 */
@Composable
fun AuthenticatedUserTopBarGuideView(
    authenticatedUserRootGuideViewModel: AuthenticatedUserRootGuideViewModel,
    authenticatedUserRootViewModel: AuthenticatedUserRootViewModel,
    navController: NavHostController,
    items: List<BottomNavigationItem>,
    nextStep: AuthenticatedUserCurrentGuide,
    currnetStep: Int,
    messageBoxHeader: String,
    messageBoxBody: String,
    onSkipped: () -> Unit,
    ){
    // Collected with lifecycle awareness, so a change in the model's current view recomposes this
    // screen; the value is then captured by the overlay's draw lambda below.
    val currentView = authenticatedUserRootGuideViewModel.currentView.collectAsStateWithLifecycle().value
    val configuration = LocalConfiguration.current

    val density = LocalDensity.current
    Scaffold(
        bottomBar = {
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // Runs after each layout pass and converts the column's pixel height to Dp; at
                // density 2.0, a 168 px column becomes 84.dp. Writing it into the model's state is
                // what sizes the dark strip further down, so the strip can only match the bar once
                // a layout has happened.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.onGloballyPositioned { layoutCoordinates ->
                        val size = layoutCoordinates.size // IntSize in pixels
                        // Convert to Dp
                        val heightPx = size.height.toFloat()
                        val heightDp = with(density) { heightPx.toDp() }

                        authenticatedUserRootGuideViewModel.bottomNavBarHeight.value = heightDp

                    }
                ){
                    // Thin divider at 12% onSurface alpha; it sits inside the measured column, so
                    // its height counts toward the strip height.
                    HorizontalDivider(
                        modifier = Modifier
                            .height(0.5.dp)
                            .fillMaxWidth(),
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f)
                    )
                    // enableClick is false so tapping a tab cannot navigate away while the guide
                    // is showing.
                    BottomNavigationBar(
                        navController = navController,
                        items = items,
                        enableClick = false,
                    )
                }
                // Drawn after the column inside the same TopStart box, so it lies on top of the
                // bar. It uses the same 40% black as the main overlay so the whole screen dims
                // evenly.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(authenticatedUserRootGuideViewModel.bottomNavBarHeight.value)
                        .background(Color.Black.copy(alpha = 0.4f))

                )
            }
        }
    )
    {
        // The Scaffold's padding is reused by the top bar, the hole's vertical position and the
        // message box spacer, so all three shift together.
        paddingValues ->

        Box(
            contentAlignment = Alignment.TopStart
        ) {

            // Background
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.clientColorsPalette.lightYellowFixed),
                contentAlignment = Alignment.TopStart
            ) {
                // Blurred background gradient
                Image(
                    painter = painterResource(R.drawable.backgroundgradient_copy),
                    contentDescription = "blur_gradient_background",
                    modifier = Modifier
                        .fillMaxWidth()
                        .blur(radius = 12.dp), // Apply blur to the content
                    contentScale = ContentScale.Crop
                )

                // The x offset is 65% of the screen width, so on a 400 dp wide screen the image
                // moves 260 dp right; it also moves 200 dp up.
                Image(
                    painter = painterResource(R.drawable.flowers_bg),
                    contentDescription = "flowers_blur_gradient_foreground",
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.TopEnd)
                        .offset(
                            x = (configuration.screenWidthDp * 0.65).dp,
                            y = (-200).dp
                        )
                )
            }
            // The top bar gets the guide display purpose and the guide view model.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                TobBar(
                    userStatsViewDisplayPurpose = UserStatsViewDisplayPurpose.TOP_BAR_GUIDE,
                    guideViewModel = authenticatedUserRootGuideViewModel,
                    transparent = false,
                    offset = AuthenticatedUserRootViewModel.totalTopBarHeight,
                    authenticatedUserRootViewModel = authenticatedUserRootViewModel,
                    values = paddingValues,

                    )


            }

            // Reading these state values during composition subscribes to them, so moving or
            // resizing the mask recomposes the overlay.
            val offset = authenticatedUserRootGuideViewModel.maskOffset.value
            val maskSizeValue = authenticatedUserRootGuideViewModel.maskSize.floatValue
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        // Offscreen compositing gives the overlay its own layer, so the DstIn
                        // blend below clears pixels only in that layer and the content underneath
                        // shows through the hole.
                        compositingStrategy = CompositingStrategy.Offscreen
                    }
                    .drawWithContent {
                        drawContent() // draws the overlay background
                        // No hole is cut for the bottom-bar step or before any view is set.
                        // Otherwise a square of maskSize pixels with corner radius half its side
                        // becomes a circle: a size of 80 gives an 80×80 box with radius 40.
                        // Drawing transparent with DstIn clears the overlay there. The top padding
                        // is converted to pixels and added to the y offset so the hole lines up
                        // with content below the scaffold's inset.
                        if (currentView != AuthenticatedUserCurrentGuide.BottomBarInfo
                            && currentView != null){
                            // Cut a transparent hole into the overlay at the mask position
                            drawRoundRect(
                                color = Color.Transparent,
                                topLeft = Offset(offset.x, offset.y + paddingValues.calculateTopPadding().toPx()),
                                size = Size(maskSizeValue, maskSizeValue),
                                cornerRadius = CornerRadius(maskSizeValue / 2),
                                blendMode = BlendMode.DstIn
                            )
                        }


                    },
                contentAlignment = Alignment.TopStart
            ) {
                // Overlay background
                Box(
                    modifier = Modifier
                        .background(Color.Black.copy(alpha = 0.4f))
                        .fillMaxSize()
                )
            }

            // The spacer pushes the box down by topBarHeight plus the top padding; 120.dp and
            // 24.dp give 144.dp.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Spacer to position the message box below the top bar
                Spacer(
                    modifier = Modifier.height(authenticatedUserRootGuideViewModel.topBarHeight.value.plus(paddingValues.calculateTopPadding()))
                )

                // triangleOffset takes the mask's x value so the box's pointer lines up
                // horizontally with the hole.
                MessageBoxWithTriangle(
                    triangleOnTop = true,
                    triangleOffset = authenticatedUserRootGuideViewModel.maskOffset.value.x,
                    onNextClick = {
                        authenticatedUserRootGuideViewModel.goToView(nextStep)
                    },
                    currentStep = currnetStep,
                    totalSteps = 4,
                    onSkipClick = onSkipped,
                    headerText = messageBoxHeader,
                    bodyText = messageBoxBody

                )

            }

        }
    }
}
