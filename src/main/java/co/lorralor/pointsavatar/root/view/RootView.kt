/*
 * Shows the root screen. It draws a splash background, then picks the unauthenticated view, a
 * progress view or the authenticated guide view from RootViewModel's authentication status, and
 * layers the permission check, popup submenu, progress overlay and snackbar on top. Three one-shot
 * LaunchedEffect coroutines collect view-model flows: guide resets, the first terms acceptance
 * (sent as an analytics event), and bottom-tab commands. The remembered NavController,
 * primaryRoute, tab list and guide view model are shared between those collectors and
 * AuthenticatedUserRootGuideView.
 */
package co.lorralor.pointsavatar.root.view

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import co.lorralor.pointsavatar.AvatarWithPointsSystemActivity
import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.composable.observeAsMutableState
import co.lorralor.pointsavatar.common.model.ModuleAuthStatus
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.events.firebase.FirebaseDataTransfer
import co.lorralor.pointsavatar.common.view.DimmedOverlayingProgressView
import co.lorralor.pointsavatar.root.model.BottomNavigationItem
import co.lorralor.pointsavatar.root.view.authenticated.AuthenticatedUserRootGuideView
import co.lorralor.pointsavatar.root.view.unauthenticated.UnauthenticatedUserView
import co.lorralor.pointsavatar.root.viewModel.AuthenticatedUserCurrentGuide
import co.lorralor.pointsavatar.root.viewModel.AuthenticatedUserRootGuideViewModel
import co.lorralor.pointsavatar.root.viewModel.AuthenticatedUserRootViewModel
import co.lorralor.pointsavatar.root.viewModel.RootViewModel
import co.lorralor.pointsavatar.root.viewModel.UniversalProgressViewStatus
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette
import kotlinx.coroutines.flow.filterNotNull
import timber.log.Timber
import java.time.LocalDateTime

/**
 * Takes the two view models from the caller, but gets the guide view model from Hilt itself, so
 * callers cannot swap it.
 */
@Composable
fun RootView(
    authenticatedUserRootViewModel: AuthenticatedUserRootViewModel,
    rootViewModel: RootViewModel
) {
    // get activity from current composable
    val context = LocalContext.current
    // One controller survives recomposition and is shared by the tab-command collector and the
    // guide view. Tab titles are used directly as its route strings.
    val controller = rememberNavController()
    // Stays null until the first matching tab command. It is then passed down as the top app bar
    // title.
    val primaryRoute = remember { mutableStateOf<String?>(null) }
    // Held across recompositions so the terms event is sent at most once while RootView stays
    // composed, even if the flow emits true again.
    val termsAcceptButtonClickedAtLeastOneTime = remember { mutableStateOf(false) }
    // Built once, inside remember. The titles act as route names for navigation and as the filter
    // for bottomMenuTabCommand.
    val bottomMenuButtonItems = remember {
        listOf(
            BottomNavigationItem(
                title = context.resources.getString(R.string.bottom_bar_map),
                selectedIcon = R.drawable.ic_map_full,
                unselectedIcon = R.drawable.ic_map_empty,
                hasNews = false,
                badgeCount = null,
            ),
            BottomNavigationItem(
                title = context.resources.getString(R.string.bottom_bar_friends),
                selectedIcon = R.drawable.ic_friends_full,
                unselectedIcon = R.drawable.ic_friends_empty,
                hasNews = false,
            ),
            BottomNavigationItem(
                title = context.resources.getString(R.string.bottom_bar_rank),
                selectedIcon = R.drawable.ic_rank_full,
                unselectedIcon = R.drawable.ic_rank_empty,
                hasNews = false,
            ),
            BottomNavigationItem(
                title = context.resources.getString(R.string.bottom_bar_avatar),
                selectedIcon = R.drawable.ic_avatar_full,
                unselectedIcon = R.drawable.ic_avatar_empty,
                hasNews = false,
            ),
        )
    }
    val guideViewModel = hiltViewModel<AuthenticatedUserRootGuideViewModel>()

    // Keyed on Unit, so it starts once when RootView enters composition and is cancelled when it
    // leaves.
    LaunchedEffect(Unit) {
        // necessary for permissions check on manifest
        authenticatedUserRootViewModel.apply {
            // Set before collect, because collect suspends this coroutine until the flow
            // completes, and anything after it would wait.
            makePermissionsCheck.value = true

            resetAuthenticatedGuideFlow.collect {
                // Each emission restarts the guide at its greeting step with no username.
                guideViewModel.goToView(AuthenticatedUserCurrentGuide.GreetingsWithUsername(null))
            }
        }
    }

    LaunchedEffect(Unit) {
        rootViewModel.apply {
            // Emissions false, true, true produce one event, on the first true.
            termsAndConditionsStateFlow.collect { currentState ->
                if (currentState && !termsAcceptButtonClickedAtLeastOneTime.value) {
                    termsAcceptButtonClickedAtLeastOneTime.value = true
                    // The flag is already set at this point, so when no user data is returned, no
                    // event is ever sent for this acceptance.
                    val data = getUserDataForEvents()
                    data?.also {
                        Bundle().also { bundle ->
                            bundle.putLong("user_id", it.userId)
                            // LocalDateTime.toString gives ISO-8601 local text with no time zone.
                            bundle.putString("timestamp", LocalDateTime.now().toString())
                            FirebaseDataTransfer.INSTANCE
                                .sendUniversalFirebaseEventData(eventName = "acme_terms", bundle)
                        }
                    }
                }
            }
        }
    }

    // handle selecting of bottom menu tab
    LaunchedEffect(Unit) {
        // Commands "A" then "B", both tab titles, behave differently. "A" only sets primaryRoute
        // with no navigation; "B" calls navigate("B"). Text matching no title is ignored.
        rootViewModel.bottomMenuTabCommand.collect { tab ->
            // react only to commands naming one of the bottom bar tabs
            if (bottomMenuButtonItems.any { it.title == tab }) {
                if (primaryRoute.value != null) {
                    // primaryRoute is already set, navigate to the tab
                    controller.navigate(tab)
                } else {
                    // first tab command sets the primaryRoute
                    primaryRoute.value = tab
                }
            }
        }
    }

    // Children of the Box draw in order, so each later block sits above the earlier ones.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.clientColorsPalette.lightYellowFixed)
    ) {
        Image(
            modifier = Modifier
                .fillMaxSize(),
            painter = painterResource(id = R.drawable.splash_background),
            contentDescription = "splash_background",
            contentScale = ContentScale.Crop,
        )

        // Branches are tried top to bottom. The first branch compares with equals against a newly
        // built value, so it must stay above the general Resource.Success branch, which would
        // otherwise catch it.
        when (val authStatus = rootViewModel.authenticationStatus.collectAsStateWithLifecycle().value) {
            //////////////unauthenticated
            Resource.Success(ModuleAuthStatus.RegistrationRequired()) -> {
                UnauthenticatedUserView(
                    rootViewModel = rootViewModel,
                    rootViewModelTermsAndConditionsStateFlow = rootViewModel.termsAndConditionsStateFlow
                )
            }
            is Resource.Loading -> DimmedOverlayingProgressView()

            //////////////authenticated
            is Resource.Success -> {
                // Only LoggedIn shows the app. Every other success value falls to the logout
                // branch.
                when (authStatus.data) {
                    is ModuleAuthStatus.LoggedIn -> {
                        AuthenticatedUserRootGuideView(
                            authenticatedUserRootViewModel = authenticatedUserRootViewModel,
                            navController = controller,
                            rootViewModel = rootViewModel,
                            authenticatedUserRootGuideViewModel = guideViewModel,
                            items = bottomMenuButtonItems,
                            topAppBarTitle = primaryRoute.value
                        )
                    }

                    else -> {
                        // any other successful status logs the user out
                        LaunchedEffect(Unit) {
                            (context as? AvatarWithPointsSystemActivity)?.logOut("authenticationStatus unhandled")
                            // Keyed on Unit, so this logs out once each time this branch enters
                            // composition. If the context is not AvatarWithPointsSystemActivity,
                            // the cast gives null and nothing happens.
                            Timber.d("unhandled success")
                        }
                    }
                }
            }
            is Resource.Failure -> {
                // Same single logout per entry as the unhandled case above.
                LaunchedEffect(Unit) {
                    (context as? AvatarWithPointsSystemActivity)?.logOut("authenticationStatus failure")
                }
            }
        }


        ////////////////Display items on top of ones above

        // makes check for manifest permissions
        if (authenticatedUserRootViewModel.makePermissionsCheck.observeAsMutableState().value == true) {
            // Shown while makePermissionsCheck is true, which the first LaunchedEffect sets.
            Timber.d("permission check enter")
            ManifestPermissionsCheck(authenticatedUserRootViewModel)
        }

        // menu on top of all
        rootViewModel.currentSubmenuOnScreen.collectAsStateWithLifecycle().value?.also {
            // The trailing lambda clears currentSubmenuOnScreen, so the popup disappears on the
            // next recomposition.
            MainPopupSubmenuView(
                rootViewModel = rootViewModel,
                submenu = it
            ) {
                rootViewModel.apply {
                    currentSubmenuOnScreen.value = null
                }
            }
        }

        // This overlay covers only OVER_VIEW. The loading status above draws its own progress
        // view.
        if (rootViewModel.universalProgressViewStatus.collectAsStateWithLifecycle().value == UniversalProgressViewStatus.OVER_VIEW) {
            DimmedOverlayingProgressView()
        }

        // handling showing toast (custom in this case)
        LaunchedEffect(rootViewModel.toastInfo) {
            // Nulls are skipped. showSnackbar suspends until the snackbar is dismissed, so later
            // toasts queue behind it. If no host state exists yet, the toast is dropped. The key
            // makes this restart only when toastInfo returns a different object.
            rootViewModel.toastInfo.filterNotNull().collect {
                Timber.d("toast should be displayed")
                rootViewModel.snackBarHostState.value?.showSnackbar(
                    visuals = ClientsSnackBarVisuals(
                        snackBarInfo = it.toInfoModel(context)
                    )
                )
            }
        }

        // Read here so the host is composed only once the view model supplies a state.
        val snackBarHostState = rootViewModel.snackBarHostState.collectAsStateWithLifecycle().value

        if (snackBarHostState != null) {
            // Vertical padding applies to top and bottom and includes the bottom bar height, so
            // the snackbar clears the bar. For example, a 56.dp bar gives 66.dp. wrapContentSize
            // then pins the snackbar to the bottom centre.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        horizontal = 30.dp,
                        vertical = 10.dp + rootViewModel.bottomBarHeight.collectAsStateWithLifecycle().value)
                    .wrapContentSize(Alignment.BottomCenter)
            ) {
                // Each snackbar is drawn by ClientsSnackBarView, which receives the
                // ClientsSnackBarVisuals passed in by showSnackbar.
                SnackbarHost(snackBarHostState) { snackbarData ->
                    ClientsSnackBarView(snackbarData)
                }
            }
        }
    }
}
