/*
 * Renders the map screen and connects a MapViewModel to the authenticated root view model, the
 * location permission state and lifecycle events. Launched effects register the view model with
 * the root through a weak reference, turn pin data into bottom sheet expand or hide commands,
 * recentre the camera on request and show a toast after a successful check-in. The start and
 * resume handlers read the permission state and pass it to handlePermission, while the stop
 * handler halts location updates. The surface then shows an error view, a spinner or the map,
 * based on Google services availability, the marker resource and whether a camera position exists.
 */
package co.lorralor.pointsavatar.map.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.lorralor.pointsavatar.AvatarWithPointsSystemActivity
import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.extensions.openAppSystemSettings
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.view.circle.ClientsProgressIndicator
import co.lorralor.pointsavatar.common.view.error.ErrorStateView
import co.lorralor.pointsavatar.common.view.MainScreenDisplay
import co.lorralor.pointsavatar.common.model.TextPart
import co.lorralor.pointsavatar.map.model.CheckInStatus
import co.lorralor.pointsavatar.map.model.CombinedMarkerStatus
import co.lorralor.pointsavatar.map.model.LocationPermissionEvent
import co.lorralor.pointsavatar.map.model.MapError
import co.lorralor.pointsavatar.map.viewmodel.MapViewModel
import co.lorralor.pointsavatar.root.view.SnackBarPartModel
import co.lorralor.pointsavatar.root.view.SnackBarType
import co.lorralor.pointsavatar.root.viewModel.AuthenticatedUserRootViewModel
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

@Composable
fun MapView(
    authenticatedUserRootViewModel: AuthenticatedUserRootViewModel
) {
    // hiltViewModel scopes this instance to the nearest ViewModelStoreOwner, so recompositions
    // reuse the same view model.
    val mapViewModel: MapViewModel = hiltViewModel()

    val context = LocalContext.current
    // Both fine and coarse location are requested, and allPermissionsGranted is true only when
    // both are granted, so a coarse-only grant counts as not granted in the handlers below.
    val locationPermissionsState = rememberMultiplePermissionsState(
        listOf(
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
        )
    )

    // Keyed on Unit, so it runs once each time the composable enters composition; the root holds
    // the view model only through a WeakReference.
    LaunchedEffect(Unit) {
        println("map view on start")
        authenticatedUserRootViewModel.mapViewModelWeakReference.value = WeakReference(mapViewModel)
    }

    LaunchedEffect(Unit) {
        // collectLatest cancels an emit that is still running when a newer pin value arrives, so
        // only the newest value's command completes; non-null pin data expands the sheet and null
        // hides it.
        mapViewModel.pinDataState.collectLatest { friends ->
            Timber.d("pinDataState collected")
            if (friends != null) {
                Timber.d("MapsBottomSheetCommand.EXPAND called2")
                authenticatedUserRootViewModel.mapsBottomSheetCommand.emit(
                    BottomSheetCommand.EXPAND
                )
            } else {
                authenticatedUserRootViewModel.mapsBottomSheetCommand.emit(
                    BottomSheetCommand.HIDE
                )
                Timber.d("MapsBottomSheetCommand.HIDE called2")
            }
        }
    }

    LaunchedEffect(Unit) {
        // Each emitted duration recentres the camera on the latest received location; if the
        // location or the camera state is still null, the request is dropped, not queued.
        mapViewModel.centerLocationWithDuration.collect { duration ->
            val location = mapViewModel.receivedLocationState.value
            if (location != null) {
                val cameraPositionState = mapViewModel.cameraPositionState.value
                if (cameraPositionState != null) {
                    cameraPositionState.centerOnLocationWithAnimation(
                        location = location,
                        durationMs = duration
                    )
                }
            }
        }
    }

    LaunchedEffect(Unit) {
        // Only Success statuses produce a toast, and every other check-in status is ignored here.
        mapViewModel.viewCheckInStatus.collect { status ->
            if (status is CheckInStatus.Success) {
                MainScreenDisplay.presentToast(
                    SnackBarPartModel(
                        titleParts = listOf(TextPart(R.string.map_toast_success_checked_in_title)),
                        bodyParts = listOf(TextPart(R.string.map_toast_success_checked_in_body)),
                        type = SnackBarType.SUCCESS
                    )
                )
            }
        }
    }

    // Every start marks the combined markers for refresh before the permission check. When both
    // permissions are granted, Granted is stored and handled. When a rationale is due, the system
    // request is launched again and nothing is stored.
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        mapViewModel.setCombinedMarkerStatus(CombinedMarkerStatus.NEEDS_REFRESH)
        if (locationPermissionsState.allPermissionsGranted) {
            mapViewModel.storedPermissionState.value = LocationPermissionEvent.Granted
            mapViewModel.handlePermission(LocationPermissionEvent.Granted, context)
        } else if (locationPermissionsState.shouldShowRationale) {
            locationPermissionsState.launchMultiplePermissionRequest()
        } else if (!locationPermissionsState.allPermissionsGranted && !locationPermissionsState.shouldShowRationale) {
            // Denied with no rationale due: Revoked is stored and handled, and location updates
            // stop.
            mapViewModel.storedPermissionState.value = LocationPermissionEvent.Revoked
            mapViewModel.handlePermission(LocationPermissionEvent.Revoked, context)
            mapViewModel.stopLocationUpdates()
        }
    }

    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        // The user might have gone to the settings on the device
        // and change the permission, so let's check the status
        val permissionEventToStore = if (locationPermissionsState.allPermissionsGranted) {
            LocationPermissionEvent.Granted
        } else if (!locationPermissionsState.allPermissionsGranted && !locationPermissionsState.shouldShowRationale) {
            // This runs on every resume while permissions are denied with no rationale due, even
            // if updates were already stopped.
            mapViewModel.stopLocationUpdates()
            LocationPermissionEvent.Revoked
        } else {
            null
        }

        // handlePermission runs only when the new event differs from the stored one, so a resume
        // that follows start with unchanged permissions does nothing. For example, stored Granted
        // and then revoked in settings gives Revoked, which differs and is handled. The rationale
        // case yields null and is skipped. This block never writes storedPermissionState.
        if (permissionEventToStore != mapViewModel.storedPermissionState.value && permissionEventToStore != null) {
            mapViewModel.handlePermission(permissionEventToStore, context)
        }
    }

    LifecycleEventEffect(Lifecycle.Event.ON_STOP) {
        // Updates stop whenever the screen leaves the foreground; the next start checks
        // permissions again before calling handlePermission.
        mapViewModel.stopLocationUpdates()
    }

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background
    ) {
        // When Google services are unavailable, only the error view below is shown, and its button
        // logs the user out through the activity if the context is that activity.
        if (mapViewModel.areGoogleServicesAvailable) {
            // The marker flow is collected only in this branch, so it is not observed when
            // services are unavailable.
            val combinedMarkers by mapViewModel.userWithLocationStateFlow.collectAsStateWithLifecycle()

            when (val markersData = combinedMarkers) {
                is Resource.Failure -> {
                    // A failure shows the permission error view only when its placeCode maps to
                    // the revoked-permission code; any other failure leaves the surface empty.
                    if (mapViewModel.assignInternalErrorCodeFrom(markersData.placeCode) == MapError.REVOKED_LOCATION_PERMISSION.raw) {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            ErrorStateView(
                                title = context.resources.getString(R.string.map_location_permission_error_title),
                                body = context.resources.getString(R.string.map_permission_error_on_screen_body),
                                buttonTitle = context.resources.getString(R.string.error_permission_action_label),
                                onClick = {
                                    context.openAppSystemSettings()
                                },
                            )
                        }
                    }

                }

                else -> {
                    // Every resource that is not a Failure reaches this branch, not only Success.
                    Timber.d("Resource.Success userinfo")
                    val cameraPosition =
                        mapViewModel.cameraPositionState.collectAsStateWithLifecycle().value
                    // The map is drawn only once a camera position state exists; until then a
                    // centred progress indicator is shown.
                    if (cameraPosition != null) {
                        MapContentView(mapViewModel = mapViewModel)
                    } else {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            ClientsProgressIndicator(
                                size = 120.dp,
                                padding = 30.dp
                            )
                        }
                    }
                }
            }
        } else {
            // Handle the case where Google Play services are not available
            ErrorStateView(
                title = context.resources.getString(R.string.map_no_google_services_error_view_title),
                body = context.resources.getString(R.string.map_no_google_services_error_view_body),
                buttonTitle = context.resources.getString(R.string.map_no_google_services_error_view_button),
                onClick = {
                    val currentActivity = context as? AvatarWithPointsSystemActivity
                    val identifier = "NoGoogleServices-LeaveModuleButton"
                    currentActivity?.logOut(identifier)
                },
            )
        }
    }
}
