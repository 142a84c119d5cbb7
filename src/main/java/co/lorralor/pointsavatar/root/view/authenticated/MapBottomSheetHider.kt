/*
 * Hides the map bottom sheet when invoked, and suspends until the sheet's hide animation finishes
 * or is cancelled.
 */
package co.lorralor.pointsavatar.root.view.authenticated

import androidx.compose.material3.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope

class MapBottomSheetHider(
    private val mapSheetScaffoldState: BottomSheetScaffoldState,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        mapSheetScaffoldState.bottomSheetState.hide()
    }
}
