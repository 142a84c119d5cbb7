/*
 * Tracks which screen an unauthenticated user sees, as a state flow that goToView overwrites.
 */
package co.lorralor.pointsavatar.root.viewModel

import co.lorralor.pointsavatar.common.viewModel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class UnauthenticatedUserViewModel : BaseViewModel() {
    /**
     * Starts at INTRO_GUIDE; setting an equal value again emits nothing to collectors.
     */
    val currentView: MutableStateFlow<UnauthenticatedUserCurrentView> =
        MutableStateFlow(UnauthenticatedUserCurrentView.INTRO_GUIDE)

    fun goToView(view: UnauthenticatedUserCurrentView) {
        currentView.value = view
    }
}
