/*
 * Loads the signed-in user's loyalty profile as a Single by enqueuing the user DAO request with a
 * callback that completes the emitter.
 */
package pl.com.ralmetra.centauros.loyaltyprofile

import io.reactivex.Single
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao
import pl.com.ralmetra.centauros.profile.model.UserLoyaltyProfile

class LoadUserLoyaltyProfileUseCase @Inject constructor(
	private val userDao: UserDao,
	private val loginHelper: LoginHelper
) {

	operator fun invoke(webApiViewProvider: WebApiViewProvider): Single<UserLoyaltyProfile> {
		// Single.create defers the call, so the request and the read of loginHelper.userId happen
		// on each subscription.
		return Single.create<UserLoyaltyProfile> { emitter ->
			userDao.getLoyalityProfile(loginHelper.userId)
				.enqueue(LoadUserLoyaltyProfileCallback(webApiViewProvider, emitter))
		}
	}
}
