package co.lorralor.pointsavatar.map.view

import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.user.UserDetailsModel
import co.lorralor.pointsavatar.root.viewModel.SuccessProcessingInUserDetails
import kotlinx.coroutines.coroutineScope

/** After a finished add or delete, the screen that opened the details reloads what it shows. */
suspend fun SuccessProcessingInUserDetails.performSideEffect(userDetailsModel: UserDetailsModel) =
    UserDetailsRefreshCollector(userDetailsModel).emit(Resource.Success(this))

suspend fun UserDetailsModel.refreshAfterFriendshipChange() =
    coroutineScope { RefreshNeededAction(this@refreshAfterFriendshipChange).invoke(this) }

/** A friend was removed: the root reports the deletion. */
suspend fun refreshFriendsList() = coroutineScope { FriendDeleteEventAction().invoke(this) }
