/*
 * Builds the signed-in user's root screen: a Scaffold holding the navigation host, a top bar and a
 * divider-topped bottom navigation bar, with three zero-peek bottom sheets and slide-in overlays
 * stacked above it. The view models hold the state that all these children share. Collectors
 * started once expand or hide each sheet as the view model emits, and lambdas passed to children
 * write back into the same mutable states: popup visibility, selected user details, web game info
 * and the current submenu. Later children of the outer Box draw above earlier ones, so the
 * overlays and the web view cover the scaffold and the sheets.
 */
package co.lorralor.pointsavatar.root.view.authenticated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.unity.UnityCommunication
import co.lorralor.pointsavatar.common.unity.UnitySharedHelpersClass
import co.lorralor.pointsavatar.common.view.SlideInOutContentView
import co.lorralor.pointsavatar.common.view.WebViewComposable
import co.lorralor.pointsavatar.friends.view.FriendsFullScreenView
import co.lorralor.pointsavatar.friends.viewModel.FriendsListViewModel
import co.lorralor.pointsavatar.map.view.UserDetailsViewAction
import co.lorralor.pointsavatar.map.view.UserDetailsView
import co.lorralor.pointsavatar.root.RootNavigation
import co.lorralor.pointsavatar.root.model.BottomNavigationItem
import co.lorralor.pointsavatar.root.model.MainPopoverSubmenu
import co.lorralor.pointsavatar.root.view.BottomNavigationBar
import co.lorralor.pointsavatar.root.view.MainPopupMenuView
import co.lorralor.pointsavatar.root.view.TobBar
import co.lorralor.pointsavatar.root.view.UserStatsViewDisplayPurpose
import co.lorralor.pointsavatar.root.viewModel.AuthenticatedUserRootViewModel
import co.lorralor.pointsavatar.root.viewModel.RootViewModel
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette
import kotlinx.coroutines.flow.collectLatest

/**
 * The items feed only the bottom bar, and primaryRoute, which may be null, is passed unchanged to
 * RootNavigation. Both view models are shared by reference with every child below, which is how
 * the children talk to each other.
 */
@Composable
internal fun AuthenticatedUserRootView(
    navController: NavHostController, authenticatedUserRootViewModel: AuthenticatedUserRootViewModel,
    rootViewModel: RootViewModel, items: List<BottomNavigationItem>, primaryRoute: String?,
) {
    val context = LocalContext.current
    // Resources are captured here so the remembered user-details lambda can resolve route and
    // label strings; they are also one of that remember block's keys.
    val resources = context.resources

    val isTopBarTransparent by
    authenticatedUserRootViewModel.isTopBarTransparent.collectAsStateWithLifecycle()
    // With skipHiddenState = false the sheet can be fully hidden. Together with sheetPeekHeight =
    // 0.dp below, it stays invisible until a command expands it. The other two sheet states are
    // built the same way.
    val mapsBottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberStandardBottomSheetState(skipHiddenState = false)
    )

    val pointsInfoBottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberStandardBottomSheetState(skipHiddenState = false)
    )

    val mainPopupMenuBottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberStandardBottomSheetState(skipHiddenState = false)
    )

    // Keyed on Unit, so collection starts once and lasts while this composable stays composed.
    // collectLatest cancels the handling of an older command still running when a newer one
    // arrives.
    LaunchedEffect(Unit) {
        authenticatedUserRootViewModel.mapsBottomSheetCommand.collectLatest {
            handleMapsBottomSheetCommand(it, mapsBottomSheetScaffoldState)
        }
    }

    LaunchedEffect(Unit) {
        authenticatedUserRootViewModel.pointsInfoBottomSheetCommand.collectLatest {
            handlePointsInfoBottomSheetCommand(it, pointsInfoBottomSheetScaffoldState)
        }
    }

    // expand() and hide() suspend while the sheet animates. collectLatest lets a newer visibility
    // value cancel a running animation, so the sheet settles in the latest requested state.
    // onDismissClick below sets the flag to false, which this collector turns into hide().
    LaunchedEffect(Unit) {
        authenticatedUserRootViewModel.isMainPopupMenuVisible.collectLatest { isVisible ->
            if (isVisible) {
                mainPopupMenuBottomSheetScaffoldState.bottomSheetState.expand()
            } else {
                mainPopupMenuBottomSheetScaffoldState.bottomSheetState.hide()
            }
        }
    }

    LaunchedEffect(Unit) {
        authenticatedUserRootViewModel.errorMessageFlow.collect { }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The scaffold's content hosts the navigation graph and the top bar. Its bottom bar is a
        // column with a hairline divider over the navigation bar.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            bottomBar = {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The 0.5 dp divider uses onSurface at 12% alpha, so it stays faint in any
                    // theme.
                    HorizontalDivider(
                        modifier = Modifier
                            .height(0.5.dp)
                            .fillMaxWidth(),
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f)
                    )

                    BottomNavigationBar(
                        navController = navController,
                        items = items,
                    )
                }
            },
            containerColor = MaterialTheme.clientColorsPalette.mainBackgroundColor,
            content = { innerPadding ->
                rootViewModel.adjustBaseHeights(innerPadding)

                val screenHeightDp = LocalConfiguration.current.screenHeightDp.dp
                LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
                    // Runs on every ON_RESUME. The reload message is sent only when both flags are
                    // true. avatarInitSceneLoaded is cleared before sending, so later resumes do
                    // not resend unless something sets the flag again.
                    if (UnitySharedHelpersClass.loginDataRequired
                        && UnitySharedHelpersClass.avatarInitSceneLoaded
                    ) {
                        UnitySharedHelpersClass.avatarInitSceneLoaded = false
                        UnitySharedHelpersClass.sendMessageToAvatarModule(
                            UnityCommunication.PASS_GAME_SCENE_RELOAD.raw.className,
                            UnityCommunication.PASS_GAME_SCENE_RELOAD.raw.methodName,
                            ""
                        )
                    }
                }
                LaunchedEffect(Unit) {
                    // Because the key is Unit, this runs once with the first innerPadding and
                    // screen height. Later padding or configuration changes do not rerun it,
                    // unlike adjustBaseHeights above, which runs on every recomposition of this
                    // content.
                    applyScreenHeight(
                        authenticatedUserRootViewModel,
                        innerPadding,
                        screenHeightDp,
                        context
                    )
                }
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // RootNavigation is placed before TobBar in the same Box, so the top bar draws
                    // over the navigation content. Both take the same totalTopBarHeight from the
                    // view model's companion.
                    RootNavigation(
                        AuthenticatedUserRootViewModel.totalTopBarHeight,
                        AuthenticatedUserRootViewModel.topBarRadius,
                        innerPadding,
                        navController,
                        primaryRoute,
                        authenticatedUserRootViewModel
                    )
                    TobBar(
                        userStatsViewDisplayPurpose = UserStatsViewDisplayPurpose.TOP_BAR,
                        transparent = isTopBarTransparent,
                        offset = AuthenticatedUserRootViewModel.totalTopBarHeight,
                        authenticatedUserRootViewModel = authenticatedUserRootViewModel,
                        values = innerPadding
                    )
                }
            }
        )
        // content is empty and the peek height is zero, so this scaffold exists only to host the
        // maps sheet. The sheet content also receives its own scaffold state.
        BottomSheetScaffold(
            sheetContent = {
                MapsBottomSheetContent(
                    authenticatedUserRootViewModel = authenticatedUserRootViewModel,
                    mapsBottomSheetScaffoldState = mapsBottomSheetScaffoldState
                )
            },
            scaffoldState = mapsBottomSheetScaffoldState,
            sheetPeekHeight = 0.dp,
            sheetContainerColor = MaterialTheme.clientColorsPalette.base02Elevation,
            content = {},
        )

        // This second sheet is built the same way, for points info. Its scaffold state is driven
        // by the pointsInfoBottomSheetCommand collector above.
        BottomSheetScaffold(
            sheetContent = {
                PointsInfoBottomSheetContent(
                    pointsInfoBottomSheetScaffoldState,
                    authenticatedUserRootViewModel
                )
            },
            scaffoldState = pointsInfoBottomSheetScaffoldState,
            sheetPeekHeight = 0.dp,
            sheetContainerColor = MaterialTheme.clientColorsPalette.mainScaffoldBackgroundColor,
            content = {},
        )

        // The remembered lambdas keep the same identity across recompositions while their keys are
        // unchanged. Picking a submenu writes rootViewModel.currentSubmenuOnScreen, and dismissing
        // clears isMainPopupMenuVisible, which the collector above turns into hide().
        BottomSheetScaffold(
            sheetContent = {
                MainPopupMenuView(
                    authenticatedUserRootViewModel = authenticatedUserRootViewModel,
                    currentSubmenuPicked = remember(rootViewModel) {
                        { currentSubmenuPicked: MainPopoverSubmenu ->
                            rootViewModel.currentSubmenuOnScreen.value = currentSubmenuPicked
                        }
                    }, onDismissClick = remember(authenticatedUserRootViewModel) {
                        { authenticatedUserRootViewModel.isMainPopupMenuVisible.value = false }
                    },
                )
            },
            scaffoldState = mainPopupMenuBottomSheetScaffoldState,
            sheetPeekHeight = 0.dp,
            sheetContainerColor = MaterialTheme.clientColorsPalette.base01Elevation,
            content = {},
        )



        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {

            // The friends panel takes its model from the nullable friendsFullScreenState. The
            // onClickButton supplied by SlideInOutContentView is passed on as onClear.
            SlideInOutContentView(
                modelNullableState = authenticatedUserRootViewModel.friendsFullScreenState,
                content = { friendsFullScreenViewModel, onClickButton ->
                    val safeMarginPaddingValues by rootViewModel.safeMarginPaddingValues.collectAsStateWithLifecycle()
                    FriendsFullScreenView(
                        safeMarginPaddingValues = safeMarginPaddingValues,
                        friendsFullScreenModel = friendsFullScreenViewModel,
                        onUserProfileClick = remember(authenticatedUserRootViewModel) {
                            {
                                // Setting userDetailsState here feeds the user-details panel
                                // declared next. That panel comes later in the outer Box, so it
                                // draws above the friends panel.
                                authenticatedUserRootViewModel.userDetailsState.value = it
                            }
                        },
                        onClear = onClickButton
                    )
                }
            )
        }

        // Slide-in panel with the selected user's details
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {

            // This panel reads userDetailsState, which the friends panel's profile click fills.
            // Its actions are routed through the remembered rootActionMade lambda.
            SlideInOutContentView(
                modelNullableState = authenticatedUserRootViewModel.userDetailsState,
                content = { userDetailsModel, onClickButton ->
                    UserDetailsView(
                        userDetailsModel = userDetailsModel,
                        rootActionMade = remember(
                            authenticatedUserRootViewModel,
                            navController,
                            resources,
                            rootViewModel
                        ) {
                            { userDetailsViewAction: UserDetailsViewAction ->
                                when (userDetailsViewAction) {
                                    // userDetailsState is cleared before navigating, so this
                                    // panel's state is empty when the avatar route opens. The
                                    // route name comes from a string resource, which must match
                                    // the route the navigation graph registers.
                                    UserDetailsViewAction.EDIT_AVATAR -> {
                                        authenticatedUserRootViewModel.userDetailsState.value = null
                                        navController.navigate(resources.getString(R.string.bottom_bar_avatar))
                                    }

                                    // Only the submenu state changes here; userDetailsState is
                                    // left as it is. The PrivacyOptions value carries the
                                    // localized menu label as raw.
                                    UserDetailsViewAction.OPEN_PRIVACY_OPTIONS -> {
                                        rootViewModel.currentSubmenuOnScreen.value =
                                            MainPopoverSubmenu.PrivacyOptions(
                                                raw = resources.getString(R.string.top_bar_menu_privacy_option)
                                            )
                                    }
                                }
                            }
                        },
                        onBackClick = onClickButton
                    )

                }
            )
        }

        // While this state is null, the web view below is not composed at all.
        val webViewARGameWithShopInfo by authenticatedUserRootViewModel.webViewARGameWithShopInfo.collectAsStateWithLifecycle()

        webViewARGameWithShopInfo?.let {
            // The view receives the game-start and latest-score flows from the view model. Its
            // onClose sets the info state back to null, which removes the web view on the next
            // recomposition.
            WebViewComposable(
                key = FriendsListViewModel.generateRefreshId(),
                arGameWithShopInfo = it,
                gameStartStatus = authenticatedUserRootViewModel.gameStartStatusFlow,
                latestScoreStatus = authenticatedUserRootViewModel.latestScoreFlow,
                onClose = remember(authenticatedUserRootViewModel) {
                    {
                        authenticatedUserRootViewModel.webViewARGameWithShopInfo.value =
                            null
                    }
                }
            )
        }
    }

}
