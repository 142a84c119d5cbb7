/*
 * Maps each BottomSheetCommand onto the points info bottom sheet, expanding or hiding it without
 * logging. Each emit suspends until the sheet animation finishes.
 */
package co.lorralor.pointsavatar.root.view.authenticated

import androidx.compose.material3.BottomSheetScaffoldState
import co.lorralor.pointsavatar.map.view.BottomSheetCommand
import kotlinx.coroutines.flow.FlowCollector

class PointsInfoSheetCommandCollector(
    private val pointsInfoSheetScaffoldState: BottomSheetScaffoldState,
) : FlowCollector<BottomSheetCommand> {
    override suspend fun emit(command: BottomSheetCommand) {
        when (command) {
            BottomSheetCommand.HIDE -> {
                pointsInfoSheetScaffoldState.bottomSheetState.hide()
            }
            BottomSheetCommand.EXPAND -> {
                pointsInfoSheetScaffoldState.bottomSheetState.expand()
            }
        }
    }
}

/**
 * One-off form that builds a collector for the given state and emits one command directly,
 * suspending until the sheet has moved.
 */
suspend fun handlePointsInfoBottomSheetCommand(command: BottomSheetCommand, pointsInfoSheetScaffoldState: BottomSheetScaffoldState) =
    PointsInfoSheetCommandCollector(pointsInfoSheetScaffoldState).emit(command)
