/*
 * Reacts to each user resource and ignores anything that is not a success. A success starts a
 * background user id check, publishes the user, then loads the small and medium avatar bitmaps one
 * after the other.
 */
package co.lorralor.pointsavatar.root.viewModel

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.user.UserModel
import co.lorralor.pointsavatar.common.unity.UnitySharedHelpersClass
import co.lorralor.pointsavatar.map.viewmodel.GlideImageType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class UserResourceCollector(private val viewModel: AuthenticatedUserRootViewModel) : FlowCollector<Resource<UserModel>> {

	override suspend fun emit(value: Resource<UserModel>) {
		if (value is Resource.Success) {
			// Launched as a separate coroutine in the view model scope, so this emit call neither
			// waits for the check nor delays the bitmap downloads.
			viewModel.viewModelScope.launch(Dispatchers.IO) {
				// log out when the user known for events differs from the loaded user
				val eventsAuthInfo = viewModel.authenticationAndTokenDataProvider.getUserDataForEvents()
				val userIdAtUserInfoRequest = value.data.id

				// If no events user is stored, nothing is checked; logout happens only when both
				// ids exist and differ.
				if (eventsAuthInfo != null && eventsAuthInfo.userId != userIdAtUserInfoRequest) {
					val avatarActivity = UnitySharedHelpersClass.getAvatarActivity()
					avatarActivity?.logOut("user id from module is not matched")
				}
			}

			// postValue may be called from any thread.
			viewModel.user.postValue(value.data)
			value.data.avatarUrlsToImages?.imageSmallUrl?.let {
				// last() takes the final emission of the bitmap flow; any non-success result
				// stores null, replacing an earlier bitmap.
				val downloadedAvatarSmallResponse = viewModel.bitmapProvider.getBitmap(it, GlideImageType.FRIENDS_VIEW).last()
				val userAvatarSmallBitmap = if (downloadedAvatarSmallResponse is Resource.Success) downloadedAvatarSmallResponse.data else null
				withContext(Dispatchers.Main) {
					viewModel.userAvatarSmallBitmap.value = userAvatarSmallBitmap
				}
			}
			value.data.avatarUrlsToImages?.imageMediumUrl?.let {
				val downloadedAvatarMediumResponse = viewModel.bitmapProvider.getBitmap(it, GlideImageType.FRIENDS_VIEW).last()
				val userAvatarMediumBitmap = if (downloadedAvatarMediumResponse is Resource.Success) downloadedAvatarMediumResponse.data else null
				withContext(Dispatchers.Main) {
					viewModel.userAvatarMediumBitmap.value = userAvatarMediumBitmap
				}
			}
		}
	}
}
