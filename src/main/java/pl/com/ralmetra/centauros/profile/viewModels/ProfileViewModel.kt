/*
 * Exposes login and profile state to a profile screen through LiveData, reading session data from
 * loginHelper and handing network work to use cases on viewModelScope. checkIsUserLogin publishes
 * a UserLoginState at once. loadProfileData asks profileUseCase to refresh but publishes no result
 * here. confirmChangeEmail returns a fresh LiveData for each call, which receives the outcome of
 * an email change. Each coroutine logs any exception with Timber and swallows it, so a failure
 * leaves the state unchanged.
 */
package pl.com.ralmetra.centauros.profile.viewModels

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.initialsetup.AvatarUseCase
import pl.com.ralmetra.centauros.notifications.NotificationCountHelper
import pl.com.ralmetra.centauros.profile.model.ProfileData
import pl.com.ralmetra.centauros.profile.useCases.ProfileUseCase
import pl.com.ralmetra.centauros.profile.useCases.UserUseCase
import pl.com.ralmetra.centauros.settings.domain.EditProfileValidator
import timber.log.Timber
import javax.inject.Inject

class ProfileViewModel @Inject constructor(
    val loginHelper: LoginHelper, val profileUseCase: ProfileUseCase,
    private val userUseCase: UserUseCase,
    private val avatarUseCase: AvatarUseCase,
    val notificationCountHelper: NotificationCountHelper,
    val analyticsHelper: AnalyticsHelper,
    val preferencesHelper: PreferencesHelper,
    val validator: EditProfileValidator
) : RalmetraViewModel() {

    private val mutableUserLoginViewState = MutableLiveData<UserLoginState>()
    val userLoginViewState: LiveData<UserLoginState> = mutableUserLoginViewState

    private val mutableAvatarUrl = MutableLiveData<String>()
    val avatarUrl: LiveData<String> = mutableAvatarUrl

    private val mutableAvatarDefault = MutableLiveData<Boolean>()


    fun checkIsUserLogin() {
        // Sets value rather than calling postValue, so this must run on the main thread; a missing
        // profile, user or first name yields an empty userName rather than null.
        if (loginHelper.isLoged) {
            val userName = loginHelper.userLoyaltyProfile?.user?.firstName ?: ""
            mutableUserLoginViewState.value = UserLoginState.UserLogin(userName, loginHelper.avatarUrl)
        } else {
            mutableUserLoginViewState.value = UserLoginState.UserNotLogin
        }
    }

    /**
     * If success is false or the user is logged out, the launched coroutine does nothing; whatever
     * loadProfile produces is not published by this view model.
     */
    fun loadProfileData(success: Boolean = true) {
        viewModelScope.launch {
            try {
                if (loginHelper.isLoged && success) {
                    profileUseCase.loadProfile()
                }
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }

    /**
     * Each call gets its own LiveData, which stays empty when the user is logged out or any step
     * throws; a URI with no token query parameter throws at the [0] index and stops there.
     */
    fun confirmChangeEmail(uri: Uri): LiveData<Boolean> = with(MutableLiveData<Boolean>()) {
        viewModelScope.launch {
            try {
                if (loginHelper.isLoged) {
                    val token = uri.getQueryParameters("token")[0]
                    // The query holds the confirmation token, so it is left out of the log
                    Timber.e("changeEmail " + uri.buildUpon().clearQuery().build())
                    value = userUseCase.changeEmail(token)
                }
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
        this
    }


    sealed class UserLoginState {
        data class UserLogin(val userName: String?, val avatarUrl: String?) : UserLoginState()
        object UserNotLogin : UserLoginState()
    }

    sealed class ProfileViewState {

        object Loading : ProfileViewState()
        data class Success(val profileData: ProfileData) : ProfileViewState()

        data class ProfileDataError(val throwable: Throwable) : ProfileViewState()
    }
}
