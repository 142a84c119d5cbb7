/*
 * Shows one screen of the authenticated user's guide, chosen by the guide view model's currentView
 * state, and moves that state in step with the root authentication status. Each guide-step
 * composable gets a trailing lambda that jumps straight to ViewAfterLastGuide, and the top-bar
 * steps also get the step that follows them. A launched effect collects authenticationStatus: it
 * clears the view while loading and, on success, either skips the guides or starts the greeting
 * when the status has just become LoggedIn. Each emission is stored in
 * previousAuthenticationStatus after it is handled, so the next emission can be compared with it.
 */
package co.lorralor.pointsavatar.root.view.authenticated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.composable.observeOptionalAsMutableState
import co.lorralor.pointsavatar.common.model.ModuleAuthStatus
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.view.DimmedOverlayingProgressView
import co.lorralor.pointsavatar.root.model.BottomNavigationItem
import co.lorralor.pointsavatar.root.viewModel.AuthenticatedUserCurrentGuide
import co.lorralor.pointsavatar.root.viewModel.AuthenticatedUserRootGuideViewModel
import co.lorralor.pointsavatar.root.viewModel.AuthenticatedUserRootViewModel
import co.lorralor.pointsavatar.root.viewModel.ReasonToLaunchUserService
import co.lorralor.pointsavatar.root.viewModel.RootViewModel
import co.lorralor.pointsavatar.root.viewModel.StartOptionForAuthenticatedUser
import timber.log.Timber

@Composable
fun AuthenticatedUserRootGuideView(
    authenticatedUserRootViewModel: AuthenticatedUserRootViewModel,
    navController: NavHostController,
    rootViewModel: RootViewModel,
    authenticatedUserRootGuideViewModel: AuthenticatedUserRootGuideViewModel,
    items: List<BottomNavigationItem>,
    topAppBarTitle: String?,
) {
    val localContext = LocalContext.current
    val uiMode = localContext.resources.configuration.uiMode
    // Collected as lifecycle-aware state, so each goToView call or direct assignment to
    // currentView recomposes this when block.
    val currentView = authenticatedUserRootGuideViewModel.currentView.collectAsStateWithLifecycle()
    when (currentView.value) {
        is AuthenticatedUserCurrentGuide.GreetingsWithUsername -> {
            // Observed as state so the greeting recomposes with the loaded user's nick once the
            // user arrives, replacing the login nick shown first.
            val userOptional = authenticatedUserRootViewModel.user.observeOptionalAsMutableState()
            // Prefer the nick of the loaded user, fall back to the nick passed at login
            val iNickName = userOptional.value?.nick
                ?: (currentView.value as AuthenticatedUserCurrentGuide.GreetingsWithUsername).username
                ?: ""
            // With no loaded user and a null username, the greeting gets an empty string. The
            // trailing lambda leaves the guide entirely, not just this step.
            AuthenticatedUserGreetingsGuideView(iNickName, authenticatedUserRootGuideViewModel, authenticatedUserRootViewModel) {
                authenticatedUserRootGuideViewModel.goToView(AuthenticatedUserCurrentGuide.ViewAfterLastGuide)
            }
        }
        AuthenticatedUserCurrentGuide.TopBarInfoStepOne -> {
            // The top-bar steps form a chain One → Two → Three → BottomBarInfo. Each step receives
            // its successor, its step number (1, 2, 3) and a title and info text from resources.
            AuthenticatedUserTopBarGuideView(
                authenticatedUserRootGuideViewModel,
                authenticatedUserRootViewModel,
                navController,
                items,
                AuthenticatedUserCurrentGuide.TopBarInfoStepTwo,
                1,
                localContext.resources.getString(R.string.top_menu_guide_rosski),
                localContext.resources.getString(R.string.top_menu_guide_info_rosski)
            ) {
                authenticatedUserRootGuideViewModel.goToView(AuthenticatedUserCurrentGuide.ViewAfterLastGuide)
            }
        }
        AuthenticatedUserCurrentGuide.TopBarInfoStepTwo -> {
            AuthenticatedUserTopBarGuideView(
                authenticatedUserRootGuideViewModel,
                authenticatedUserRootViewModel,
                navController,
                items,
                AuthenticatedUserCurrentGuide.TopBarInfoStepThree,
                2,
                localContext.resources.getString(R.string.top_menu_guide_rank),
                localContext.resources.getString(R.string.top_menu_guide_info_rank)
            ) {
                authenticatedUserRootGuideViewModel.goToView(AuthenticatedUserCurrentGuide.ViewAfterLastGuide)
            }
        }
        AuthenticatedUserCurrentGuide.TopBarInfoStepThree -> {
            AuthenticatedUserTopBarGuideView(
                authenticatedUserRootGuideViewModel,
                authenticatedUserRootViewModel,
                navController,
                items,
                AuthenticatedUserCurrentGuide.BottomBarInfo,
                3,
                localContext.resources.getString(R.string.top_menu_guide_friends),
                localContext.resources.getString(R.string.top_menu_guide_info_friends)
            ) {
                authenticatedUserRootGuideViewModel.goToView(AuthenticatedUserCurrentGuide.ViewAfterLastGuide)
            }
        }
        AuthenticatedUserCurrentGuide.BottomBarInfo -> {
            // Unlike the top-bar steps, this call passes no next step; only the trailing lambda
            // here moves to ViewAfterLastGuide.
            AuthenticatedUserBottomBarGuideView(
                authenticatedUserRootGuideViewModel,
                authenticatedUserRootViewModel,
                navController,
                items
            ) {
                authenticatedUserRootGuideViewModel.goToView(AuthenticatedUserCurrentGuide.ViewAfterLastGuide)
            }
        }
        AuthenticatedUserCurrentGuide.ViewAfterLastGuide -> {
            // The normal authenticated root screen, the only branch that receives topAppBarTitle.
            AuthenticatedUserRootView(
                navController,
                authenticatedUserRootViewModel,
                rootViewModel,
                items,
                topAppBarTitle
            )
        }
        null -> {
            // currentView is null before any guide step is chosen and again whenever the status is
            // Loading.
            DimmedOverlayingProgressView()
        }
    }

    // Keyed on Unit, so it starts once when this composable enters composition, is not restarted
    // by recomposition, and is cancelled when the composable leaves.
    LaunchedEffect(Unit) {
        rootViewModel.authenticationStatus.collect {
            when (it) {
                is Resource.Loading -> {
                    // Resets the guide so the progress overlay covers the screen until the next
                    // Success decides the view.
                    authenticatedUserRootGuideViewModel.currentView.value = null
                }
                is Resource.Success<*> -> {
                    // The cast throws a ClassCastException if the Success data is not a
                    // ModuleAuthStatus.
                    val moduleStatus = it.data as ModuleAuthStatus
                    // The VIEW_AFTER_GUIDES start option wins over the login check, even when the
                    // status is LoggedIn.
                    if (authenticatedUserRootViewModel.startOptionForAuthenticatedUser == StartOptionForAuthenticatedUser.VIEW_AFTER_GUIDES) {
                        authenticatedUserRootGuideViewModel.goToView(AuthenticatedUserCurrentGuide.ViewAfterLastGuide)
                    } else if (moduleStatus is ModuleAuthStatus.LoggedIn) {
                        val prevVal = rootViewModel.previousAuthenticationStatus.value
                        // For example, Loading then Success(LoggedIn) launches services and
                        // greets. A second Success(LoggedIn) after that does neither, so repeated
                        // emissions do not replay the greeting. Success(other) then
                        // Success(LoggedIn) takes the second branch below.
                        if (prevVal !is Resource.Success) {
                            authenticatedUserRootViewModel.launchUserServices(ReasonToLaunchUserService.LOGGED_IN)
                            Timber.d("authenticatedUserRootGuideViewModel.goToView 1")
                            authenticatedUserRootGuideViewModel.goToView(
                                AuthenticatedUserCurrentGuide.GreetingsWithUsername(
                                    moduleStatus.passedNick
                                )
                            )
                        } else if (prevVal.data !is ModuleAuthStatus.LoggedIn) {
                            authenticatedUserRootViewModel.launchUserServices(ReasonToLaunchUserService.LOGGED_IN)
                            Timber.d("authenticatedUserRootGuideViewModel.goToView 2")
                            authenticatedUserRootGuideViewModel.goToView(
                                AuthenticatedUserCurrentGuide.GreetingsWithUsername(
                                    moduleStatus.passedNick
                                )
                            )
                        }
                    }
                    // Cleared after every Success, so the start option affects only the first
                    // successful status.
                    authenticatedUserRootViewModel.startOptionForAuthenticatedUser = null
                }
                else -> {
                }
            }
            // Stored after the when block, so the checks above always compare against the emission
            // before this one, not the current one.
            rootViewModel.previousAuthenticationStatus.emit(it)
        }
    }
}
