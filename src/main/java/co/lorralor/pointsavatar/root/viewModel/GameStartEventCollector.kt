/*
 * Hands each game start event collected from a flow straight to the view model's handler, with no
 * filtering or transformation.
 */
package co.lorralor.pointsavatar.root.viewModel

import co.lorralor.pointsavatar.common.model.events.GameStartWebViewData
import kotlinx.coroutines.flow.FlowCollector

internal class GameStartEventCollector(private val viewModel: AuthenticatedUserRootViewModel) : FlowCollector<GameStartWebViewData> {

	override suspend fun emit(value: GameStartWebViewData) {
		viewModel.handleGameStartEventData(value)
	}
}
