/*
 * Forwards every error collected from a flow straight to MainScreenDisplay for presentation, with
 * no filtering or deduplication.
 */
package co.lorralor.pointsavatar.root.view.authenticated

import co.lorralor.pointsavatar.common.model.error.CombinedErrorData
import co.lorralor.pointsavatar.common.view.MainScreenDisplay
import kotlinx.coroutines.flow.FlowCollector

object ErrorPresenter : FlowCollector<CombinedErrorData> {
    override suspend fun emit(value: CombinedErrorData) {
        MainScreenDisplay.presentError(value)
    }
}
