/*
 * Caches the current User in memory for the singleton's lifetime, starting from LoginHelper's
 * user. loadUserName fetches from UserUseCase only when the cache is null. refreshUserName also
 * writes the fetched loyalty profile and user back into LoginHelper.
 */
package pl.com.ralmetra.centauros.dashboard

import javax.inject.Inject
import javax.inject.Singleton
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.profile.model.User
import pl.com.ralmetra.centauros.profile.useCases.UserUseCase

@Singleton
class LoyaltyProfileManager @Inject constructor(
    private val loginHelper: LoginHelper,
    private val userUseCase: UserUseCase,
) {
    /**
     * The User() default is replaced in init, so the cache can start out null.
     */
    private var userNameState: User? = User()

    init {
        userNameState = loginHelper.user
    }

    suspend fun loadUserName(): User? {
        return userNameState ?: run {
            refreshUserName()
            userNameState
        }
    }


    suspend fun refreshUserName() {
        // A null response or any exception is printed and swallowed, leaving both LoginHelper and
        // the cache unchanged. In that case loadUserName can still return null.
        try {
            userUseCase.getUserLoyaltyProfile().let { userLoyaltyProfile ->
                userLoyaltyProfile?.let { loginHelper.userLoyaltyProfile = it }
            }
            userUseCase.getUser().let { user ->
                user?.let {
                    loginHelper.user = it
                    userNameState = it
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun refreshUsingUser(user: User) {
        userNameState = user
    }

}
