/*
 * Hides the delete-from-friends bottom sheet by passing the HIDE command to the user details view
 * model.
 */
package co.lorralor.pointsavatar.map.view

import co.lorralor.pointsavatar.root.viewModel.UserDetailsViewModel
import kotlinx.coroutines.CoroutineScope

class HideBottomSheetAction(private val userDetailsViewModel: UserDetailsViewModel) {
    suspend fun invoke(scope: CoroutineScope) {
        userDetailsViewModel.deleteFromFriendsMenuBottomSheetAction(BottomSheetCommand.HIDE)
    }
}
