/*
 * Holds the state for a settings screen: login status, avatar, user name and email, an app version
 * label, and a one-shot account-deletion signal. Each screen-facing value is read-only LiveData
 * over a private mutable holder, except the deletion event, which is public and mutable. The load,
 * check and delete methods start coroutines in viewModelScope that call the injected helpers and
 * use cases, then publish the results. The version label is rebuilt whenever the version-check
 * LiveData emits.
 */
package pl.com.ralmetra.centauros.settings.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.launch

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.dashboard.LoyaltyProfileManager
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardHomeRepositoryCoroutines
import pl.com.ralmetra.centauros.initialsetup.AvatarUseCase
import pl.com.ralmetra.centauros.profile.useCases.UserUseCase
import pl.com.ralmetra.centauros.utils.Event
import pl.com.ralmetra.centauros.versionCheck.CheckVersionHelper
import pl.com.ralmetra.centauros.versionCheck.model.CheckVersionModel

import timber.log.Timber

class SettingsViewModel @Inject constructor(
    val loginHelper: LoginHelper,
    val dashboardHomeRepository: DashboardHomeRepositoryCoroutines,
    val avatarUseCase: AvatarUseCase,
    val loyaltyProfileManager: LoyaltyProfileManager,
    val checkVersionHelper: CheckVersionHelper,
    val preferencesHelper: PreferencesHelper,
    val userUseCase: UserUseCase
) : RalmetraViewModel() {

    private val mutableIsUserLogin = MutableLiveData<Boolean>()
    val isUserLogin: LiveData<Boolean>
        get() = mutableIsUserLogin

    private val mutableAvatarUrl = MutableLiveData<String>()
    val avatarUrl: LiveData<String>
        get() = mutableAvatarUrl

    private val mutableAvatarDefault = MutableLiveData<Boolean>()
    val avatarDefault: LiveData<Boolean>
        get() = mutableAvatarDefault

    private val mutableUserName = MutableLiveData<String>()
    val userName: LiveData<String>
        get() = mutableUserName

    private val mutableUserEmail = MutableLiveData<String>()
    val userEmail: LiveData<String>
        get() = mutableUserEmail

    /**
     * MediatorLiveData so the label follows checkVersionHelper's LiveData; the source is only
     * observed while appVersion has an active observer.
     */
    private val mutableAppVersion = MediatorLiveData<String>()
    val appVersion: LiveData<String>
        get() = mutableAppVersion

    /**
     * Event wraps Unit so the success signal can be handled once per post.
     */
    val deleteAccountSuccessful = MutableLiveData<Event<Unit>>()

    init {
        val checkVersionLiveData: LiveData<CheckVersionModel> =
            checkVersionHelper.checkVersionLiveData
        // Every branch uses preferencesHelper.versionName with the same fixed bracketed number. A
        // null model adds nothing more, currentVersion true adds the "aktualna" suffix, and any
        // other case adds the new-version notice.
        mutableAppVersion.addSource(checkVersionLiveData) { versionModel ->
            if (versionModel == null) {
                mutableAppVersion.value = "${preferencesHelper.versionName} (12140)"
            } else if (versionModel.currentVersion) {
                mutableAppVersion.value = "${preferencesHelper.versionName} (12140) - aktualna"
            } else {
                mutableAppVersion.value =
                    "${preferencesHelper.versionName} (12140) - dostępna jest nowa wersja!"
            }
        }
    }

    fun checkIsUserLogin() {
        // postValue works from any thread, and the value reaches observers later on the main
        // thread.
        mutableIsUserLogin.postValue(loginHelper.isLoged)
    }

    fun loadAvatar() {
        viewModelScope.launch {
            try {
                // A null avatar or null URL becomes "" before fixUrl. The fixed URL is stored on
                // loginHelper too, and the LiveData is read back from there.
                val avatar = avatarUseCase.loadAvatarAsync()
                loginHelper.avatarUrl = ImageUtils.fixUrl(avatar?.avatarUrl ?: "")
                mutableAvatarUrl.value = loginHelper.avatarUrl

                // The default flag comes from a separate second call, and a null result counts as
                // false. Any exception is only logged, so an earlier failure leaves both values as
                // they were.
                val defaultAvatar = avatarUseCase.loadAvatarAsync()
                mutableAvatarDefault.value = defaultAvatar?.isDefault ?: false
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }

    fun loadBaseInfo() {
        viewModelScope.launch {
            try {
                userUseCase.getUser().let {
                    // A null user leaves the name and email unchanged.
                    if (it != null) {
                        mutableUserName.value = it.fullName
                        mutableUserEmail.value = it.email
                    }
                }
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }

    // Account deletion is skipped when running in a test lab environment
    fun deleteAccount(testLabSetting: String?) {
        // Only the exact string "true" skips deletion; null or any other value goes on to delete.
        if (testLabSetting != "true") {
            viewModelScope.launch {
                try {
                    val isAccountDeleted = userUseCase.deleteAccount()
                    if (isAccountDeleted) {
                        // Posted only when deleteAccount returns true, so a false result gives
                        // observers no signal.
                        deleteAccountSuccessful.postValue(Event(Unit))
                    }
                } catch (e: Exception) {
                    Timber.w(e)
                }
            }
        }
    }

    fun refreshDashboardWelcomeMessage() {
        viewModelScope.launch {
            // Runs in order: the welcome message is refreshed before the user name. There is no
            // try/catch here, so an exception stops the second call.
            dashboardHomeRepository.refreshWelcomeMessage()
            loyaltyProfileManager.refreshUserName()
        }
    }
}
