/*
 * On every ON_START of the hosting lifecycle, this composable raises the view model's session
 * counter and requests a fixed set of permissions through Accompanist. When no rationale is due
 * and the session count is above one, it shows one error snackbar for each denied permission that
 * has a label. Each snackbar's action opens the app's system settings. It draws nothing itself,
 * and all of its work happens inside the lifecycle callback in the order counter, request, then
 * check.
 */
package co.lorralor.pointsavatar.root.view

import android.Manifest
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.extensions.openAppSystemSettings
import co.lorralor.pointsavatar.common.model.TextPart
import co.lorralor.pointsavatar.common.view.MainScreenDisplay
import co.lorralor.pointsavatar.root.viewModel.AuthenticatedUserRootViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import timber.log.Timber

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ManifestPermissionsCheck(
    authenticatedUserRootViewModel: AuthenticatedUserRootViewModel
) {
    val context = LocalContext.current
    val permissions = listOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.MODIFY_AUDIO_SETTINGS,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.INTERNET,
    )
    // The state is remembered across recompositions, so every ON_START callback reads and requests
    // through the same object.
    val multiplePermissionsState = rememberMultiplePermissionsState(
        permissions
    )
    // This block runs again on each ON_START, so coming back from the background repeats the
    // counter increase, the request and the check.
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        // The counter is raised before it is read below, so the "> 1" test already counts the
        // current start.
        authenticatedUserRootViewModel.increaseSessionCounter()
        // The request returns without waiting for the user's answer, so the checks below see the
        // permission state from before this request is answered.
        multiplePermissionsState.launchMultiplePermissionRequest()
        Timber.d("session counter: ${authenticatedUserRootViewModel.sessionNumber}")
        // Permanently denied permissions after the first session: point the user to the system settings
        if (!multiplePermissionsState.shouldShowRationale && authenticatedUserRootViewModel.sessionNumber > 1) {
            // revokedPermissions holds only the permissions that are not granted, and each one
            // that stays after the filter gets its own snackbar.
            multiplePermissionsState.revokedPermissions.filter { state ->
                state.status is PermissionStatus.Denied
            }.forEach {
                // Both location permissions fall to null, so return@forEach skips just that entry
                // and continues with the rest. The two audio permissions share the microphone
                // label, so if both are denied, two snackbars with the same text appear.
                val resourcePermissionText = when (it.permission) {
                    Manifest.permission.CAMERA -> context.resources.getString(R.string.manifest_permission_camera)
                    Manifest.permission.INTERNET -> context.resources.getString(R.string.manifest_permission_internet)
                    Manifest.permission.RECORD_AUDIO -> context.resources.getString(R.string.manifest_permission_microphone)
                    Manifest.permission.MODIFY_AUDIO_SETTINGS -> context.resources.getString(R.string.manifest_permission_microphone)
                    Manifest.permission.READ_EXTERNAL_STORAGE -> context.resources.getString(R.string.manifest_permission_storage)
                    else -> null
                } ?: return@forEach

                // The title is a fixed string, and the body passes the permission label as a
                // format argument to the "navigate to settings" string.
                MainScreenDisplay.presentToast(
                    SnackBarPartModel(
                        titleParts = listOf(
                            TextPart(
                                stringResource = R.string.error_access_not_granted
                            )
                        ),
                        bodyParts = listOf(
                            TextPart(
                                stringResource = R.string.navigate_to_settings_and_enable_the_permission,
                                resourcePermissionText
                            )
                        ),
                        type = SnackBarType.ERROR,
                        actionButtonInfo = ActionButtonInfo(
                            buttonTitle = TextPart(
                                stringResource = R.string.error_permission_action_label
                            ),
                            action = {
                                context.openAppSystemSettings()
                            }
                        )
                    )
                )
            }
        }
    }
}
