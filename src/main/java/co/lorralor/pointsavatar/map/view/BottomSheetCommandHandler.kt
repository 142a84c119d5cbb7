/*
 * Sends the HIDE and EXPAND commands to the matching suspending call on the scaffold's bottom
 * sheet state.
 */
package co.lorralor.pointsavatar.map.view

import androidx.compose.material3.BottomSheetScaffoldState

class BottomSheetCommandHandler(private val deleteFriendSheetScaffoldState: BottomSheetScaffoldState)  {
    /**
     * Suspends until the sheet finishes moving, so call it from a coroutine.
     */
    suspend fun invoke(command: BottomSheetCommand) {
        when(command) {
            BottomSheetCommand.HIDE -> deleteFriendSheetScaffoldState.bottomSheetState.hide()
            BottomSheetCommand.EXPAND -> deleteFriendSheetScaffoldState.bottomSheetState.expand()
        }
    }
}
