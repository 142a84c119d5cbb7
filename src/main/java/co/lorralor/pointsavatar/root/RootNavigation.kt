/*
 * Hosts the four main tabs of the signed-in screen in one navigation graph, each route named by a
 * string resource. Each destination logs its screen name through the shared view model when it is
 * entered, then shows its view. The friends, map and rank views sit below the top bar. The friends
 * and rank views write a clicked user into the view model's userDetailsState, and the rank view
 * opens the points sheet through the same instance.
 */
package co.lorralor.pointsavatar.root

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.avatar.view.AvatarView
import co.lorralor.pointsavatar.common.model.events.firebase.ScreenName
import co.lorralor.pointsavatar.common.model.user.UserDetailsModel
import co.lorralor.pointsavatar.friends.view.FriendsView
import co.lorralor.pointsavatar.map.view.MapView
import co.lorralor.pointsavatar.rank.view.RankView
import co.lorralor.pointsavatar.root.viewModel.AuthenticatedUserRootViewModel

@Composable
internal fun RootNavigation(
    topBarHeight: Dp,
    topBarOffset: Dp,
    scaffoldPaddingValues: PaddingValues,
    navController: NavHostController,
    startDestination: String?,
    authenticatedUserRootViewModel: AuthenticatedUserRootViewModel
) {
    // Space the top bar takes up: scaffold top padding plus bar height minus its offset, e.g. 24dp
    // + 56dp - 16dp = 64dp.
    val totalTopBarMargin = scaffoldPaddingValues.calculateTopPadding() + topBarHeight - topBarOffset
    val resources = LocalContext.current.resources
    // A null start destination falls back to the map route; the bottom padding keeps content clear
    // of the scaffold's bottom inset.
    NavHost(
        navController = navController,
        startDestination = startDestination ?: stringResource(id = R.string.bottom_bar_map),
        modifier = Modifier.padding(bottom = scaffoldPaddingValues.calculateBottomPadding())
    ) {
        // Routes use the same string resources as the start fallback, so that fallback resolves to
        // the map destination below.
        composable(route = resources.getString(R.string.bottom_bar_avatar)) {
            // Keyed on Unit, this runs once each time the destination enters composition, not on
            // every recomposition.
            LaunchedEffect(key1 = Unit) {
                authenticatedUserRootViewModel.sendCurrentScreenInfoEvent(ScreenName.MAIN_AVATAR)
            }
            // The avatar view gets no top margin, so it starts at the top of the NavHost, under
            // the top bar.
            AvatarView(authenticatedUserRootViewModel = authenticatedUserRootViewModel)
        }
        composable(route = resources.getString(R.string.bottom_bar_friends)) {
            LaunchedEffect(key1 = Unit) {
                authenticatedUserRootViewModel.sendCurrentScreenInfoEvent(ScreenName.MAIN_FRIENDS)
            }
            Box(modifier = Modifier.padding(top = totalTopBarMargin)) {
                // A null user is stored as given, replacing any current selection.
                FriendsView(authenticatedUserRootViewModel = authenticatedUserRootViewModel, onUserProfileClick = { userModel: UserDetailsModel? ->
                    authenticatedUserRootViewModel.userDetailsState.value = userModel
                })
            }
        }
        composable(route = resources.getString(R.string.bottom_bar_map)) {
            LaunchedEffect(key1 = Unit) {
                authenticatedUserRootViewModel.sendCurrentScreenInfoEvent(ScreenName.MAIN_MAP)
            }
            Box(modifier = Modifier.padding(top = totalTopBarMargin)) {
                MapView(authenticatedUserRootViewModel = authenticatedUserRootViewModel)
            }
        }

        composable(route = resources.getString(R.string.bottom_bar_rank)) {
            LaunchedEffect(key1 = Unit) {
                authenticatedUserRootViewModel.sendCurrentScreenInfoEvent(ScreenName.MAIN_RANK)
            }
            Box(modifier = Modifier.padding(top = totalTopBarMargin)) {
                // Unlike friends, this callback only takes a non-null user.
                RankView(openPointsAction = { actionType ->
                    authenticatedUserRootViewModel.expandPointsSheet(actionType)
                }, onUserProfileClick = { rankUser: UserDetailsModel ->
                    authenticatedUserRootViewModel.userDetailsState.value = rankUser
                })
            }
        }
    }
}
