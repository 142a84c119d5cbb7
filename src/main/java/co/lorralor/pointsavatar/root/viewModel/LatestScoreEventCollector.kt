/*
 * Lets the view model collect latest-score resources: every emission, whether success or failure,
 * goes unchanged to the view model's handler.
 */
package co.lorralor.pointsavatar.root.viewModel

import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.events.LatestScoreEventData
import kotlinx.coroutines.flow.FlowCollector

internal class LatestScoreEventCollector(private val viewModel: AuthenticatedUserRootViewModel) : FlowCollector<Resource<LatestScoreEventData>> {

	override suspend fun emit(value: Resource<LatestScoreEventData>) {
		viewModel.handleLatestScoreEventData(value)
	}
}
