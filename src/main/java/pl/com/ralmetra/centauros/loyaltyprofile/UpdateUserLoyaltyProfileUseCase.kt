/*
 * Sends the user's updated loyalty profile as a Completable by enqueuing the user DAO update with
 * a callback that completes or fails the emitter.
 */
package pl.com.ralmetra.centauros.loyaltyprofile

import io.reactivex.Completable
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao
import pl.com.ralmetra.centauros.profile.model.UserLoyaltyProfile

class UpdateUserLoyaltyProfileUseCase @Inject constructor(
	private val userDao: UserDao,
	private val loginHelper: LoginHelper
) {

	operator fun invoke(
		webApiViewProvider: WebApiViewProvider,
		userLoyaltyProfile: UserLoyaltyProfile
	): Completable {
		// Completable.create defers the request, so it runs and reads loginHelper.userId once per
		// subscription.
		return Completable.create { emitter ->
			userDao.updateLoyaltyProfile(loginHelper.userId, userLoyaltyProfile)
				.enqueue(UpdateUserLoyaltyProfileCallback(webApiViewProvider, emitter))
		}
	}
}
