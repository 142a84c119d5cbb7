/*
 * Drives the menu bottom sheet from a Boolean flow, where true expands it and false hides it. Each
 * emit suspends until the animation finishes, and the log messages reuse the EXPAND and HIDE
 * command names.
 */
package co.lorralor.pointsavatar.root.view.authenticated

import androidx.compose.material3.BottomSheetScaffoldState
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class MenuSheetToggleCollector(
    private val menuSheetScaffoldState: BottomSheetScaffoldState,
) : FlowCollector<Boolean> {
    override suspend fun emit(expand: Boolean) {
        if (expand) {
            Timber.d("MenuBottomSheetCommand.EXPAND called")
            menuSheetScaffoldState.bottomSheetState.expand()
        } else {
            Timber.d("MenuBottomSheetCommand.HIDE called")
            menuSheetScaffoldState.bottomSheetState.hide()
        }
    }
}
