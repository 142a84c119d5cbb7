/*
 * Collects user-details processing results and runs the model's refreshNeeded callback each time a
 * Success resource arrives.
 */
package co.lorralor.pointsavatar.map.view

import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.user.UserDetailsModel
import co.lorralor.pointsavatar.root.viewModel.SuccessProcessingInUserDetails
import kotlinx.coroutines.flow.FlowCollector

class UserDetailsRefreshCollector(private val userDetailsModel: UserDetailsModel) : FlowCollector<Resource<SuccessProcessingInUserDetails>> {
    override suspend fun emit(value: Resource<SuccessProcessingInUserDetails>) {
        // Any result that is not Success is ignored, and a null callback turns a success into a
        // no-op.
        if(value is Resource.Success)
            userDetailsModel.refreshNeeded?.invoke()
    }
}
