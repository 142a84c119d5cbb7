/*
 * Turns each BottomSheetCommand into a hide or expand call on the map bottom sheet and logs which
 * one ran. Each emit suspends until the sheet animation finishes, so a flow collected with this
 * waits before handling the next command.
 */
package co.lorralor.pointsavatar.root.view.authenticated

import androidx.compose.material3.BottomSheetScaffoldState
import co.lorralor.pointsavatar.map.view.BottomSheetCommand
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class MapSheetCommandCollector(
    private val mapSheetScaffoldState: BottomSheetScaffoldState,
) : FlowCollector<BottomSheetCommand> {
    override suspend fun emit(command: BottomSheetCommand) {
        when (command) {
            BottomSheetCommand.HIDE -> {
                Timber.d("MapsBottomSheetCommand.HIDE called")
                mapSheetScaffoldState.bottomSheetState.hide()
            }
            BottomSheetCommand.EXPAND -> {
                Timber.d("MapsBottomSheetCommand.EXPAND called")
                mapSheetScaffoldState.bottomSheetState.expand()
            }
        }
    }
}

/**
 * One-off form that builds a collector for the given state and emits a single command directly,
 * with no flow involved.
 */
suspend fun handleMapsBottomSheetCommand(command: BottomSheetCommand, mapSheetScaffoldState: BottomSheetScaffoldState) =
    MapSheetCommandCollector(mapSheetScaffoldState).emit(command)
