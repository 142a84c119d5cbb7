/*
 * Shows one user's profile screen: a full-screen avatar image, a rounded panel at the bottom, and
 * a bottom sheet for removing a friend that starts hidden. The panel holds the nick, the last
 * check-in, stats and an action area that changes with the user's status. UserDetailsView builds a
 * UserDetailsViewModel from three Hilt-provided data providers and reads its user, action-status
 * and sheet-command flows. A button tap goes either to the rootActionMade callback or to the view
 * model. The view model's action status switches the panel between buttons, a spinner and a
 * confirmation message, and its sheet commands expand or hide the sheet.
 */
package co.lorralor.pointsavatar.map.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.constants.Corners
import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.common.model.LoadingState
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.user.UserDetailsModel
import co.lorralor.pointsavatar.common.model.user.UserStatus
import co.lorralor.pointsavatar.common.model.user.getHoursSinceCheckIn
import co.lorralor.pointsavatar.common.view.button.BrandedButton
import co.lorralor.pointsavatar.common.view.button.ButtonBrandType
import co.lorralor.pointsavatar.common.view.button.ButtonWidthType
import co.lorralor.pointsavatar.common.view.circle.ClientsProgressIndicator
import co.lorralor.pointsavatar.common.view.circle.ImageWithProgressView
import co.lorralor.pointsavatar.dataProvider.viewModelInjectors.AuthenticationAndTokenDataProviderInjector
import co.lorralor.pointsavatar.dataProvider.viewModelInjectors.DashboardDataProviderInjector
import co.lorralor.pointsavatar.dataProvider.viewModelInjectors.FriendsDataProviderInjector
import co.lorralor.pointsavatar.root.view.UserStatsView
import co.lorralor.pointsavatar.root.view.UserStatsViewDisplayPurpose
import co.lorralor.pointsavatar.root.viewModel.SuccessProcessingInUserDetails
import co.lorralor.pointsavatar.root.viewModel.UserDetailsViewModel
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette

/**
 * userDetailsModel gives the user and status shown until the view model's loaded user has the same
 * id, and its user id is the one every add and delete request targets. rootActionMade only ever
 * receives OPEN_PRIVACY_OPTIONS or EDIT_AVATAR, and onBackClick is wired to the button drawn over
 * the image.
 */
@Composable
fun UserDetailsView(
    userDetailsModel: UserDetailsModel,
    rootActionMade: (UserDetailsViewAction) -> Unit,
    onBackClick: () -> Unit
) {
    // Starts at 0x0, so until the first measure the image height below is held at 0.dp. After
    // that, the measured pixel height is converted to dp before 100.dp is taken off.
    var imageBoxSize by remember { mutableStateOf(IntSize(0, 0)) }

    // Each injector is a Hilt view model scoped to the nearest ViewModelStoreOwner. Only their
    // data providers are used, to build the view model below.
    val authenticationAndTokenDataProviderInjector = hiltViewModel<AuthenticationAndTokenDataProviderInjector>()
    val friendsDataProviderInjector = hiltViewModel<FriendsDataProviderInjector>()
    val dashboardDataProviderInjector = hiltViewModel<DashboardDataProviderInjector>()

    // Held only by remember with no keys, so it is built once and reused on recomposition. A new
    // instance is made whenever this composable leaves and re-enters composition.
    val userDetailsViewModel = remember {
        UserDetailsViewModel(
            authenticationAndTokenDataProvider = authenticationAndTokenDataProviderInjector.authenticationAndTokenDataProvider,
            friendsDataProvider = friendsDataProviderInjector.friendsDataProvider,
            dashboardDataProvider = dashboardDataProviderInjector.dashboardDataProvider,
        )
    }
    // skipHiddenState = false lets the sheet reach a fully hidden state, which the hide() call in
    // the command collector below relies on.
    val deleteFriendSheetScaffoldState =
        rememberBottomSheetScaffoldState(rememberStandardBottomSheetState(skipHiddenState = false))

    // userDataLoaded stays null while the user flow holds anything other than Success, so the
    // caller's model is shown until data arrives.
    val userData = userDetailsViewModel.user.collectAsStateWithLifecycle().value
    val userDataLoaded = (userData as? Resource.Success)?.data
    val bottomButtonMadeActionStatus =
        userDetailsViewModel.bottomButtonMadeActionStatus.collectAsStateWithLifecycle().value

    // The own profile is shown with the freshly loaded data
    val dynamicDetailsModel = if (userDataLoaded != null && userDetailsModel.user.id == userDataLoaded.id) {
        // Only the id decides the match. The status is then forced to MYSELF whatever the caller
        // passed, so UserStatusButtons shows the privacy and edit-avatar buttons.
        UserDetailsModel(
            user = userDataLoaded,
            userStatus = UserStatus.MYSELF
        )
    } else {
        // Other users, and the own profile before its data has loaded or after a failed load, keep
        // the caller's model and status.
        userDetailsModel
    }

    val userModel = dynamicDetailsModel.user
    val lastCheckIn = userModel.lastCheckIn
    // This is null when there is no last check-in, which makes checkedInHoursText null and leaves
    // the check-in Text out of the panel.
    val checkedInHoursAgo = lastCheckIn?.getHoursSinceCheckIn()
    val checkedInHoursText: String? = if (checkedInHoursAgo != null)
        stringResource(R.string.checked_in_hours_ago, checkedInHoursAgo)
    else
        null

    // This is keyed on Unit, so the collector starts once and keeps the userDetailsModel captured
    // at that first composition. Every Success emission runs its side effect, on top of the
    // Success branch in the action area below.
    LaunchedEffect(Unit) {
        userDetailsViewModel.bottomButtonMadeActionStatus
            .collect { bottomButtonStatus ->
                if (bottomButtonStatus is Resource.Success) {
                    bottomButtonStatus.data.performSideEffect(userDetailsModel = userDetailsModel)
                }
            }
    }

    // This runs once, with whichever user dynamicDetailsModel held at first composition. That is
    // the caller's user if the loaded data has not arrived yet.
    LaunchedEffect(Unit) {
        userDetailsViewModel.firebaseVisitedProfileFor(dynamicDetailsModel.user)
    }

    // EXPAND opens the sheet and any other command hides it. collectLatest cancels a running
    // expand or hide animation when a newer command arrives.
    LaunchedEffect(Unit) {
        userDetailsViewModel.deleteFromFriendsMenuBottomSheetCommand
            .collectLatest { command ->
                if (command == BottomSheetCommand.EXPAND) {
                    deleteFriendSheetScaffoldState.bottomSheetState.expand()
                } else {
                    deleteFriendSheetScaffoldState.bottomSheetState.hide()
                }
            }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.clientColorsPalette.mainBackgroundColor)
    ) {
        // Image of avatar from top - user's avatar. It fills the screen, so the measured height
        // is the screen's, not the image's own.
        Box(modifier = Modifier
            .fillMaxSize()
            .onSizeChanged {
                // Storing the new size recomposes the screen, which resizes the avatar image from
                // the fresh height.
                imageBoxSize = it
            }
        ) {
            // The full-size image is preferred and the medium one is the fallback. If both are
            // missing, imageUrl is null.
            val imageFullUrl = userModel.avatarUrlsToImages?.imageFullUrl ?:
                                userModel.avatarUrlsToImages?.imageMediumUrl
            // With density 2.0 and a measured height of 1600 px, the size is 800.dp − 100.dp =
            // 700.dp. Any height under 100.dp is clamped to 0.dp rather than going negative.
            ImageWithProgressView(
                imageUrl = imageFullUrl,
                size = (with(LocalDensity.current) { imageBoxSize.height.toDp() } - 100.dp).coerceAtLeast(0.dp),
                alignment = Alignment.TopCenter
            )
            // Back button in avatar's image
            IconButton(
                onClick = {
                    onBackClick.invoke()
                },
                modifier = Modifier
                    .padding(
                        start = Paddings.medium,
                        top = Paddings.xLarge
                    )
                    .clip(CircleShape)
                    .size(40.dp)
                    .background(MaterialTheme.clientColorsPalette.mainBackgroundColor)
            ) {
            }
        }

        // The panel is aligned to the bottom of the outer Box and drawn over the lower part of the
        // full-screen image.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only the top corners are rounded, so the panel sits flat against the bottom edge.
            Surface(
                modifier = Modifier
                    .padding(top = Paddings.medium)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(
                    topStart = Corners.large,
                    topEnd = Corners.large
                ),
                color = MaterialTheme.clientColorsPalette.mainScaffoldBackgroundColor
            ) {
                Column(
                    modifier = Modifier
                        .padding(Paddings.medium),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Nick
                    Text(
                        text = userModel.nick,
                        modifier = Modifier
                            .padding(bottom = Paddings.mediumPlus),
                        color = MaterialTheme.clientColorsPalette.mainOnBackgroundColor,
                        style = MaterialTheme.typography.bodyLarge
                    )
                    // Info about last check-in
                    if (checkedInHoursText != null) {
                        Text(
                            text = checkedInHoursText,
                            color = MaterialTheme.clientColorsPalette.graySearch,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }

                    // The stats take weight 1f, which is the width left after the action box has
                    // wrapped its content.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Paddings.mediumPlus * 2),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // User stats
                        UserStatsView(
                            state = null,
                            userModel = userModel,
                            height = 70.dp,
                            topPadding = 0.dp,
                            purpose = UserStatsViewDisplayPurpose.USER_DETAILS,
                            modifier = Modifier.weight(1f)
                        )

                        Box(
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(bottom = Paddings.large)
                        ) {
                            // Loading with TRIGGERED shows a spinner while an add or delete runs.
                            // Loading in any other state is treated as idle and shows the status
                            // buttons. A status that is neither Loading nor Success leaves the box
                            // empty.
                            if (bottomButtonMadeActionStatus is Resource.Loading) {
                                if (bottomButtonMadeActionStatus.loadingState == LoadingState.TRIGGERED) {
                                    ClientsProgressIndicator(size = 20.dp, padding = 0.dp)
                                } else {
                                    // The status comes from dynamicDetailsModel, so the own
                                    // profile gets MYSELF. The friend buttons ask the view model
                                    // to act and use the caller's user id.
                                    UserStatusButtons(
                                        status = dynamicDetailsModel.userStatus,
                                        onPrivacyClick = {
                                            rootActionMade(UserDetailsViewAction.OPEN_PRIVACY_OPTIONS)
                                        },
                                        onEditAvatarClick = {
                                            rootActionMade(UserDetailsViewAction.EDIT_AVATAR)
                                        },
                                        onAlreadyFriendClick = {
                                            userDetailsViewModel.deleteFromFriendsMenuBottomSheetAction(BottomSheetCommand.EXPAND)
                                        },
                                        onAddFriendClick = {
                                            userDetailsViewModel.startAddingFriendFor(id = userDetailsModel.user.id)
                                        }
                                    )
                                }
                            } else if (bottomButtonMadeActionStatus is Resource.Success) {
                                // This runs once each time the Success branch enters composition,
                                // after either an add or a delete. It runs alongside the side
                                // effect started by the collector near the top.
                                LaunchedEffect(Unit) {
                                    userDetailsModel.refreshAfterFriendshipChange()
                                }
                                when (bottomButtonMadeActionStatus.data) {
                                    SuccessProcessingInUserDetails.ADD_FRIEND -> {
                                        StatusMessage(message = stringResource(R.string.after_adding_message))
                                    }

                                    SuccessProcessingInUserDetails.DELETE_FRIEND -> {
                                        // A delete also refreshes the friends list, which the add
                                        // path does not do.
                                        LaunchedEffect(Unit) {
                                            refreshFriendsList()
                                        }
                                        StatusMessage(message = stringResource(R.string.after_friend_delete_message))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // A peek height of 0.dp keeps the sheet out of view unless it is expanded. Its state is
        // driven only by the command collector above, and its body content is empty.
        BottomSheetScaffold(
            sheetContent = {
                val coroutineScope = rememberCoroutineScope()
                val hideModalBottomSheet: () -> Unit = {
                    coroutineScope.launch {
                        // The HIDE request runs in a coroutine from the sheet content's own scope.
                        // The sheet itself then closes through the command collector above.
                        userDetailsViewModel.deleteFromFriendsMenuBottomSheetAction(BottomSheetCommand.HIDE)
                    }
                }
                UserDetailsBottomSheetView(
                    resource = bottomButtonMadeActionStatus,
                    hideModalBottomSheet,
                    {
                        // The delete targets the caller's user id. Its progress comes back through
                        // bottomButtonMadeActionStatus, which is also passed to the sheet.
                        userDetailsViewModel.startDeletingFriendFor(id = userDetailsModel.user.id)
                    }
                ) {
                }
            },
            scaffoldState = deleteFriendSheetScaffoldState,
            sheetPeekHeight = 0.dp,
            sheetContainerColor = MaterialTheme.clientColorsPalette.base02Elevation
        ) {

        }
    }

}

/**
 * Maps a UserStatus to what the action area shows. STRANGER, MYSELF and FRIEND get buttons, three
 * statuses get a message only, and OTHER shows nothing. The component calls no view model itself;
 * each tap only invokes the matching callback.
 */
@Composable
private fun UserStatusButtons(
    status: UserStatus,
    onPrivacyClick: () -> Unit,
    onEditAvatarClick: () -> Unit,
    onAlreadyFriendClick: () -> Unit,
    onAddFriendClick: () -> Unit
) {
    when(status) {
        UserStatus.STRANGER -> {
            BrandedButton(
                text = stringResource(R.string.add_friend_button),
                widthType = ButtonWidthType.CONTENT_SIZE,
                trailingIconResource = R.drawable.avatar_edit,
                onClick = {
                    onAddFriendClick.invoke()
                }
            )
        }
        // The own profile shows two secondary buttons side by side, with small spacing between
        // them.
        UserStatus.MYSELF -> {
            Row(
                horizontalArrangement = Arrangement.spacedBy(Paddings.small),
                verticalAlignment = Alignment.Top
            ) {
                BrandedButton(
                    text = stringResource(R.string.user_details_privacy_button_title),
                    type = ButtonBrandType.SECONDARY,
                    widthType = ButtonWidthType.CONTENT_SIZE,
                    trailingIconResource = R.drawable.privacy_locked,
                    onClick = {
                        onPrivacyClick.invoke()
                    }
                )

                BrandedButton(
                    text = stringResource(R.string.user_details_edit_avatar_button_title),
                    type = ButtonBrandType.SECONDARY,
                    widthType = ButtonWidthType.CONTENT_SIZE,
                    trailingIconResource = R.drawable.avatar_edit,
                    onClick = {
                        onEditAvatarClick.invoke()
                    }
                )
            }
        }
        // For a friend, the gray button leads to the delete-friend sheet through
        // onAlreadyFriendClick.
        UserStatus.FRIEND -> {
            BrandedButton(
                text = stringResource(R.string.already_friend_button),
                type = ButtonBrandType.MAINGRAY,
                widthType = ButtonWidthType.CONTENT_SIZE,
                trailingIconResource = R.drawable.avatar_edit,
                onClick = {
                    onAlreadyFriendClick.invoke()
                }
            )
        }
        // This uses the same text as the ADD_FRIEND success case in UserDetailsView.
        UserStatus.INVITATION_SENT -> {
            StatusMessage(message = stringResource(R.string.after_adding_message))
        }
        UserStatus.INVITATION_NOT_ACCEPTED -> {
            StatusMessage(message = stringResource(R.string.invitation_not_accepted_message))
        }
        // This uses the same text as the DELETE_FRIEND success case in UserDetailsView.
        UserStatus.DELETED -> {
            StatusMessage(message = stringResource(R.string.after_friend_delete_message))
        }
        UserStatus.OTHER -> { }
    }
}

/**
 * Draws the shared confirmation text in full width, centred, in the bodyLarge style with its
 * weight changed to light.
 */
@Composable
private fun StatusMessage(
    message: String
) {
    Text(
        text = message,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Paddings.medium),
        color = MaterialTheme.clientColorsPalette.brandYoungPlum,
        style = MaterialTheme.typography.bodyLarge.copy(
            fontWeight = FontWeight.Light
        ),
        textAlign = TextAlign.Center
    )
}
