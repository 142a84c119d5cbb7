/*
 * Renders a shop's AR-games bottom-sheet section and asks for camera and microphone access each
 * time the screen resumes, reporting the outcome to mapViewModel.arGamesPermissionState. It
 * collects mapViewModel.viewCheckInStatus and, on each recomposition, turns it into the remembered
 * button text and enabled flag that the check-in area reads. With a game list it shows a headline,
 * a horizontally scrolling row of game cells and a check-in area that switches between
 * confirmation, button, spinner and disabled button. A null list shows an error view whose retry
 * calls loadARGames.
 */
package co.lorralor.pointsavatar.map.view

import android.Manifest
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.common.extensions.hasLocationPermission
import co.lorralor.pointsavatar.common.model.ARGame
import co.lorralor.pointsavatar.common.view.button.BrandedButton
import co.lorralor.pointsavatar.common.view.circle.ClientsProgressIndicator
import co.lorralor.pointsavatar.common.view.circle.ProgressIndicatorVariant
import co.lorralor.pointsavatar.common.view.error.ErrorStateView
import co.lorralor.pointsavatar.common.view.iconInfo.IconInfoViewType
import co.lorralor.pointsavatar.map.model.ARGamesPermission
import co.lorralor.pointsavatar.map.model.ArGamesPermissionEvent
import co.lorralor.pointsavatar.map.model.CheckInStatus
import co.lorralor.pointsavatar.map.viewmodel.ARDetailsViewModel
import co.lorralor.pointsavatar.map.viewmodel.MapViewModel
import co.lorralor.pointsavatar.service.map.MapPointPlaceType
import co.lorralor.pointsavatar.service.map.Shop
import co.lorralor.pointsavatar.service.map.mapPointPlaceType
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette

import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberMultiplePermissionsState

@Composable
fun AvailableARGamesView(mapViewModel: MapViewModel, list: List<ARGame>?, shop: Shop, horizontalPadding: Dp) {
    // Created through remember rather than a ViewModel provider, so it lives only while this
    // composable stays in composition; it is used only by the sparks effect.
    val arDetailsViewModel = remember { ARDetailsViewModel() }
    val context = LocalContext.current
    val resources = context.resources
    // These remembered states survive recomposition but reset when the composable leaves
    // composition; the status block below rewrites the first three on each recomposition.
    val isButtonEnabled = remember {
        mutableStateOf(false)
    }
    val showCheckInConfirmation = remember {
        mutableStateOf(false)
    }
    // Starts with the plain check-in label; it becomes null while a check-in is loading, and
    // readers fall back to an empty string.
    val checkInButtonText = remember {
        mutableStateOf<String?>(resources.getString(R.string.map_bottomsheet_check_in))
    }
    // Records whether this view has already launched the permission request, so the later branch
    // launches it only once before a denial is reported.
    val arPermissionsRequested = remember {
        mutableStateOf(false)
    }
    val permissionsState = rememberMultiplePermissionsState(
        listOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
    )
    // Runs on every resume, so the checks repeat whenever the screen returns to the foreground,
    // for example after the system permission dialog closes.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        // The request's result arrives later, so the when below still sees the state from before
        // this launch; setting the flag keeps the third branch from launching a second request in
        // the same pass.
        if (!context.hasLocationPermission()) {
            arPermissionsRequested.value = true
            permissionsState.launchMultiplePermissionRequest()
        }
        when {
            permissionsState.allPermissionsGranted -> {
                mapViewModel.arGamesPermissionState.value = ArGamesPermissionEvent.Granted
            }

            // shouldShowRationale means a permission was denied but may be asked again, so the
            // request is relaunched directly and no rationale screen is shown.
            permissionsState.shouldShowRationale -> {
                permissionsState.launchMultiplePermissionRequest()
            }

            // Not yet asked in this view, so the request is launched once before any denial is reported.
            !arPermissionsRequested.value -> {
                arPermissionsRequested.value = true
                permissionsState.launchMultiplePermissionRequest()
            }

            // After the earlier branches, this condition always holds, so it acts as the final
            // case: permissions are missing and the system will not ask again.
            !permissionsState.allPermissionsGranted && !permissionsState.shouldShowRationale -> {
                // Example: camera granted and microphone denied gives [RECORD_AUDIO], which
                // reaches the last else and reports Revoked({MICROPHONE}).
                val revokedPermissionNames =
                    permissionsState.revokedPermissions.filter { it.status is PermissionStatus.Denied }
                        .map { it.permission }
                if (revokedPermissionNames.contains(Manifest.permission.CAMERA) && revokedPermissionNames.contains(
                        Manifest.permission.RECORD_AUDIO
                    )
                ) {
                    mapViewModel.arGamesPermissionState.value = ArGamesPermissionEvent.Revoked(
                        setOf(
                            ARGamesPermission.MICROPHONE,
                            ARGamesPermission.CAMERA
                        )
                    )
                } else if (revokedPermissionNames.contains(Manifest.permission.CAMERA)) {
                    mapViewModel.arGamesPermissionState.value =
                        ArGamesPermissionEvent.Revoked(setOf(ARGamesPermission.CAMERA))
                } else {
                    mapViewModel.arGamesPermissionState.value =
                        ArGamesPermissionEvent.Revoked(setOf(ARGamesPermission.MICROPHONE))
                }
            }
        }
    }
    // Collection pauses while the lifecycle is below STARTED, so status changes in the background
    // are picked up on return.
    val viewCheckInStatus by mapViewModel.viewCheckInStatus.collectAsStateWithLifecycle()
    val isCheckInSuccess = viewCheckInStatus is CheckInStatus.Success
    val isCheckInInProgress = viewCheckInStatus is CheckInStatus.LoadingCheckIn
    // Statuses other than Success, CheckInAvailable and LoadingCheckIn, such as TooFar, leave the
    // three remembered values as they were last set.
    if (isCheckInSuccess) {
        showCheckInConfirmation.value = true
        // viewCheckInStatus is a delegated property, so Kotlin cannot smart-cast it; the explicit
        // cast relies on the isCheckInSuccess test. A success at shop 12 viewed from shop 12 shows
        // the done text; viewed from shop 7 it shows the elsewhere text.
        checkInButtonText.value = if ((viewCheckInStatus as CheckInStatus.Success).shop.shopNumber == shop.shopNumber) {
            resources.getString(R.string.map_bottomsheet_check_in_done)
        } else {
            resources.getString(R.string.map_bottomsheet_check_in_elsewhere)
        }
        isButtonEnabled.value = false
    } else if (viewCheckInStatus is CheckInStatus.CheckInAvailable) {
        isButtonEnabled.value = true
        checkInButtonText.value = resources.getString(R.string.map_bottomsheet_check_in)
    } else if (isCheckInInProgress) {
        isButtonEnabled.value = false
        // A null label marks the loading state; the loading branch draws a blank button with a
        // spinner instead.
        checkInButtonText.value = null
    }
    // A null list is treated as a failed load, while an empty list still shows the headline and an
    // empty row.
    if (list != null) {
        if (viewCheckInStatus == CheckInStatus.TooFar) {
            IconInfoView(IconInfoViewType.WARNING_AVAILABLE_AR_GAMES, horizontalPadding)
        }
        // Success is tested first, so a successful check-in shows the available-games headline
        // whatever the distance.
        val headline: String = when {
            isCheckInSuccess -> resources.getString(R.string.map_bottomsheet_available_games)
            viewCheckInStatus == CheckInStatus.TooFar -> resources.getString(R.string.map_bottomsheet_ar_games_headline_come_closer)
            else -> resources.getString(R.string.map_bottomsheet_ar_games_headline_check_in_to_play)
        }
        Text(
            modifier = Modifier.padding(horizontal = horizontalPadding),
            text = headline,
            color = MaterialTheme.clientColorsPalette.brandYoungPlum,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium
        )
        // height(IntrinsicSize.Max) sizes the row to its tallest cell's intrinsic height, and
        // horizontalScroll lets cells extend past the screen width.
        Row(
            modifier = Modifier
                .padding(horizontal = horizontalPadding)
                .padding(bottom = Paddings.xSmall)
                .horizontalScroll(rememberScrollState())
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(Paddings.small),
            verticalAlignment = Alignment.Top
        ) {
            // At festival places only the game whose defaultName matches this exact,
            // case-sensitive string is shown; everywhere else every game in the list gets a cell.
            list.forEach { arGame ->
                if (shop.mapPointPlaceType == MapPointPlaceType.Festival) {
                    if (arGame.defaultName == "RALMETRA BUBBLE CATCH") {
                        ARGameCell(showCheckInConfirmation, arGame, shop)
                    }
                } else {
                    ARGameCell(showCheckInConfirmation, arGame, shop)
                }
            }
        }
        // A fixed 72dp height keeps the sheet from jumping as the check-in area switches between
        // confirmation, button and spinner.
        Box(
            modifier = Modifier
                .padding(bottom = Paddings.large)
                .height(72.dp),
            contentAlignment = Alignment.Center
        ) {
            // The sparks are drawn first in the Box, so they sit behind the button Column.
            if (viewCheckInStatus == CheckInStatus.CheckInAvailable) {
                SparksAroundCheckInButton(arDetailsViewModel)
            }
            Column(
                modifier = Modifier
                    .padding(horizontal = horizontalPadding)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                when {
                    isCheckInSuccess -> {
                        Row(
                            modifier = Modifier.padding(top = Paddings.medium),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The two weighted spacers split the leftover width, centring the icon
                            // and text.
                            Spacer(modifier = Modifier.weight(1f))
                            Icon(
                                modifier = Modifier.size(18.dp),
                                painter = painterResource(id = R.drawable.check_circle_snackbar),
                                contentDescription = null,
                                tint = MaterialTheme.clientColorsPalette.brandYoungPlum,
                            )
                            Text(
                                modifier = Modifier.padding(start = Paddings.small),
                                text = resources.getString(R.string.map_bottomsheet_ar_games_checkin_confirmation),
                                color = MaterialTheme.clientColorsPalette.brandYoungPlum,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodyMedium
                            )
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    }

                    viewCheckInStatus is CheckInStatus.CheckInAvailable -> {
                        // isButtonEnabled was set true by the CheckInAvailable case above; a tap
                        // passes this view's shop to callCheckIn.
                        BrandedButton(
                            text = checkInButtonText.value ?: "",
                            enabled = isButtonEnabled.value,
                            onClick = {
                                mapViewModel.callCheckIn(shop)
                            }
                        )
                    }

                    viewCheckInStatus is CheckInStatus.LoadingCheckIn -> {
                        Box(
                            contentAlignment = Alignment.TopStart
                        ) {
                            // A blank button keeps the same size and look as the real button, and
                            // the white spinner in the Row below is drawn on top of it.
                            BrandedButton(
                                text = " ",
                                enabled = true
                            )
                            Row(
                                modifier = Modifier.padding(top = Paddings.smallPlus),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Spacer(modifier = Modifier.weight(1f))
                                ClientsProgressIndicator(
                                    size = 26.dp,
                                    padding = 0.dp,
                                    color = Color.White,
                                    variant = ProgressIndicatorVariant.DRAWN_CIRCLE
                                )
                                Spacer(modifier = Modifier.weight(1f))
                            }
                        }
                    }

                    else -> {
                        // Covers TooFar and any other status with a disabled button that shows the
                        // last stored label. For example, after a success it keeps the done or
                        // elsewhere text, and before that it shows the plain check-in text.
                        BrandedButton(
                            text = checkInButtonText.value ?: "",
                            enabled = false
                        )
                    }
                }
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    } else {
        Box(
            modifier = Modifier.padding(bottom = Paddings.large), contentAlignment = Alignment.TopStart
        ) {
            // Retry only asks the view model to reload; the list itself comes back through this
            // composable's parameter.
            ErrorStateView(
                title = resources.getString(R.string.map_bottomsheet_loaded_games_error_state_title),
                body = resources.getString(R.string.map_bottomsheet_loaded_games_error_state_body),
                buttonTitle = resources.getString(R.string.map_bottomsheet_loaded_games_error_state_retry_button),
                onClick = {
                    mapViewModel.loadARGames()
                }
            )
        }
    }
}
