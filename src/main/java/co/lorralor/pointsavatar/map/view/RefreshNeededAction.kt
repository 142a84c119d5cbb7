/*
 * Runs the model's refreshNeeded callback when it is set; a null callback makes this do nothing.
 */
package co.lorralor.pointsavatar.map.view

import co.lorralor.pointsavatar.common.model.user.UserDetailsModel
import kotlinx.coroutines.CoroutineScope

class RefreshNeededAction(private val userDetailsModel: UserDetailsModel) {
    suspend fun invoke(scope: CoroutineScope) {
        userDetailsModel.refreshNeeded?.invoke()
    }
}
