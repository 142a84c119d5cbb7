/*
 * Sends the three privacy toggles held by the nested visibility view model to the data provider,
 * then reloads the user and republishes it. Control runs from changeUserOptions into a flow whose
 * last value picks the branch: a failure or a still-loading result goes to
 * handlePrivacyUpdateError, and success goes on to updateUserAfterChangingPrivacy. The root view
 * model's progress overlay is raised at the start and cleared on every exit path, error or
 * success. After a successful reload a success toast is shown and the visibility view model's
 * current state becomes its primary state.
 */
package co.lorralor.pointsavatar.user.viewmodel

import androidx.lifecycle.viewModelScope
import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.flow.buildFlowWithChannel
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.TextPart
import co.lorralor.pointsavatar.common.model.error.CombinedErrorData
import co.lorralor.pointsavatar.common.model.user.AnonymizationOptions
import co.lorralor.pointsavatar.common.unity.UnitySharedHelpersClass
import co.lorralor.pointsavatar.common.view.MainScreenDisplay
import co.lorralor.pointsavatar.common.viewModel.BaseViewModel
import co.lorralor.pointsavatar.dataProvider.internal.DashboardDataProvider
import co.lorralor.pointsavatar.root.view.SnackBarPartModel
import co.lorralor.pointsavatar.root.view.SnackBarType
import co.lorralor.pointsavatar.root.viewModel.UniversalProgressViewStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.last

class NickOptionsViewModel internal constructor(
    private val dashboardDataProvider: DashboardDataProvider,
    val nickVisibilityOptionsViewModel: NickVisibilityOptionsViewModel,
) :
    BaseViewModel() {

    /**
     * The overlay is shown before the coroutine starts, so it covers both requests in the chain.
     */
    fun changeUserOptions() {
        UnitySharedHelpersClass.getAvatarActivity()?.rootViewModel?.universalProgressViewStatus?.value =
            UniversalProgressViewStatus.OVER_VIEW

        viewModelScope.launch {
            val flow = buildFlowWithChannel {
                baseFlowRequest(it) {
                    // Each toggle value is cast to Boolean, so all three must be non-null by now
                    // or the cast throws inside the coroutine.
                    dashboardDataProvider.changeNickOptions(
                        AnonymizationOptions(
                            nickVisibilityOptionsViewModel.showMeInRankingChecked.value as Boolean,
                            nickVisibilityOptionsViewModel.showMeOnMapChecked.value as Boolean,
                            nickVisibilityOptionsViewModel.showMeInSearchChecked.value as Boolean
                        )
                    )
                }
            }
            // Only the final emitted value counts; a flow that ends while still Loading is treated
            // as stuck rather than failed.
            when (val status = flow.last()) {
                is Resource.Failure -> handlePrivacyUpdateError(
                    NickOptionsViewModelError.CHANGE_USER_OPTIONS_FAILURE,
                    status
                )
                is Resource.Loading -> handlePrivacyUpdateError(NickOptionsViewModelError.CHANGE_USER_OPTIONS_STUCK)
                is Resource.Success -> {
                    updateUserAfterChangingPrivacy()
                }
            }
        }
    }

    /**
     * The stuck cases pass no failure, so a placeholder Failure(null, 0) is reported alongside the
     * error code.
     */
    private fun handlePrivacyUpdateError(
        error: NickOptionsViewModelError,
        statusFailure: Resource.Failure? = null
    ) {
        handleErrorData(
            CombinedErrorData(
                error.raw,
                statusFailure ?: Resource.Failure(null, 0)
            )
        )
        // Hiding the overlay here covers every error path, so callers need not clear it
        // themselves.
        UnitySharedHelpersClass.getAvatarActivity()?.rootViewModel?.universalProgressViewStatus?.value =
            UniversalProgressViewStatus.NONE
    }

    /**
     * Runs inside changeUserOptions' coroutine and only after the options were saved.
     */
    private suspend fun updateUserAfterChangingPrivacy() {
        val call = buildFlowWithChannel {
            baseFlowRequest(it) {
                dashboardDataProvider.callGetUser()
            }
        }
        when (val status = call.last()) {
            is Resource.Failure -> {
                handlePrivacyUpdateError(NickOptionsViewModelError.GET_USER_FAILURE, status)
                // Returning skips the toast and the primary-state update; the error handler has
                // already cleared the overlay.
                return
            }
            is Resource.Loading -> {
                handlePrivacyUpdateError(NickOptionsViewModelError.GET_USER_STUCK)
                return
            }
            is Resource.Success -> {
                // Republishes the fetched user so collectors of userInfo see the saved options.
                dashboardDataProvider.userInfo.emit(Resource.Success(status.data))
            }
        }

        // Toast and toggle state are touched on the Main dispatcher.
        viewModelScope.launch(Dispatchers.Main) {
            var snackBarModel = SnackBarPartModel(
                listOf(TextPart(R.string.user_settings_toast_privacy_settings_changed_title)),
                listOf(TextPart(R.string.user_settings_toast_privacy_settings_changed_body)),
                type = SnackBarType.SUCCESS
            )
            MainScreenDisplay.presentToast(snackBarModel)

            nickVisibilityOptionsViewModel.updatePrimaryState()
            // The flag is set only after updatePrimaryState has run.
            nickVisibilityOptionsViewModel._isPrimaryStateForAllVariables.value = true

            // The overlay is cleared last, after the toast and state update.
            UnitySharedHelpersClass.getAvatarActivity()?.rootViewModel?.universalProgressViewStatus?.value =
                UniversalProgressViewStatus.NONE
        }
    }
}
