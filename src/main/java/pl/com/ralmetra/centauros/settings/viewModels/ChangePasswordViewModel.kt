/*
 * Drives a password-change screen: changePassword validates the three inputs locally into a
 * per-field map of ValidationState, and it calls the server only when no field other than
 * SERVER_ERROR is Invalid. The server reply is turned into entries in that same errorStates map, a
 * snackbar, or successStatus, and loadingStatus covers the request. refreshDashboardWelcomeMessage
 * separately asks the dashboard repository and the loyalty profile manager to refresh.
 */
package pl.com.ralmetra.centauros.settings.viewModels

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basic.model.ServerError
import pl.com.ralmetra.centauros.basic.utils.baseExceptionHandler
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.AuthDaoV5
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDaoV5
import pl.com.ralmetra.centauros.dashboard.LoyaltyProfileManager
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardHomeRepositoryCoroutines
import pl.com.ralmetra.centauros.profile.model.ServerMessage
import pl.com.ralmetra.centauros.settings.model.ValidationInputType
import timber.log.Timber

class ChangePasswordViewModel @Inject constructor(
    val userDaoV5: UserDaoV5,
    val resources: Resources,
    val dashboardHomeRepository: DashboardHomeRepositoryCoroutines,
    val loyaltyProfileManager: LoyaltyProfileManager,
    val authDaoV5: AuthDaoV5
): RalmetraViewModel() {

    /**
     * Applies only to the current password; the new password has its own 8 to 64 limit in the
     * regex below.
     */
    private val MIN_LENGTH = 4

    /**
     * Starts as an empty map rather than null, and every later assignment is a non-null map, so
     * isValid can use !! on it.
     */
    private val mutableErrorStates = MutableLiveData<Map<ValidationInputType, ValidationState>>(emptyMap())
    val errorStates: LiveData<Map<ValidationInputType, ValidationState>> = mutableErrorStates

    private val mutableLoadingStatus = MutableLiveData<Boolean>()
    val loadingStatus: LiveData<Boolean> = mutableLoadingStatus

    private val mutableSuccessStatus = MutableLiveData<Boolean>()
    val successStatus: LiveData<Boolean> = mutableSuccessStatus

    /**
     * Validation writes errorStates before isValid reads it, so the check sees this call's
     * results.
     */
    fun changePassword(oldPassword: String, newPassword: String, newPasswordRepeat: String) {
        viewModelScope.launch {
            val retryMessage = "Spróbuj ponownie później."
            try {
                validateFields(oldPassword, newPassword, newPasswordRepeat)
                if (isValid()) {
                    mutableLoadingStatus.value = true
                    val bodyParams = UserDaoV5.PasswordBody(oldPassword, newPassword)
                    val response = userDaoV5.changePasswordAsync(bodyParams)
                    // The error body is read once into text so both parse attempts below reuse it;
                    // runCatching turns a missing or unparseable body into null.
                    val errorBodyText = response.errorBody()?.string()
                    val responseBody = runCatching { Gson().fromJson(errorBodyText, ServerError::class.java) }.getOrNull()
                    if (response.isSuccessful) {
                        mutableSuccessStatus.value = true
                    } else if (response.code() == 400) { // errors
                        if (responseBody != null && !responseBody.message.isNullOrEmpty()) {
                            // Server error id 10 is shown on the old-password field; any other 400
                            // message goes to a negative snackbar when a view provider is
                            // attached.
                            if (responseBody.id == 10) {
                                mutableErrorStates.value = mapOf(ValidationInputType.OLD_PASSWORD to ValidationState.Invalid("Niepoprawne hasło"))
                            } else {
                                webApiViewProvider?.snackBarBaseView()?.let { TSnackBarHelper.showNegative(it, responseBody.message) }
                            }
                        }
                    } else {
                        // For other failure codes, tries the enveloped data.message and falls back
                        // to retryMessage when parsing fails or the message is null.
                        val responseErrorMessageText = runCatching { Gson().fromJson<BaseServerResponseV5<ServerMessage>>(errorBodyText, object : TypeToken<BaseServerResponseV5<ServerMessage>>() {}.type) }.getOrNull()?.data?.message ?: retryMessage
                        mutableErrorStates.value = mapOf(ValidationInputType.SERVER_ERROR to ValidationState.Invalid(responseErrorMessageText))
                    }
                }
            } catch (e: Exception) {
                Timber.w(e)
                mutableErrorStates.value = mapOf(ValidationInputType.SERVER_ERROR to ValidationState.Invalid(e.message ?: retryMessage))
            } finally {
                // Also runs when validation failed and no request was sent.
                mutableLoadingStatus.value = false
            }
        }
    }

    /**
     * A null argument leaves that field Valid, so callers can check a subset of fields. The map is
     * still replaced with all three keys, which drops any earlier SERVER_ERROR entry. Example:
     * "abc" as the current password has length 3 < 4, so it is Invalid.
     */
    fun validateFields(currentPassword: String?, newPassword: String?, repeatNewPassword: String?) {
        var currentState: ValidationState = ValidationState.Valid
        var newState: ValidationState = ValidationState.Valid
        var repeatState: ValidationState = ValidationState.Valid
        if (currentPassword != null) {
            currentState = if (currentPassword.isEmpty()) {
                ValidationState.Invalid(resources.getString(R.string.change_password_empty))
            } else if (currentPassword.length < MIN_LENGTH) {
                ValidationState.Invalid(resources.getString(R.string.reset_password_error_invalid))
            } else {
                ValidationState.Valid
            }
        }
        if (newPassword != null) {
            // Requires at least one lowercase letter, one uppercase letter and one digit, and 8 to
            // 64 characters from letters, digits and the listed punctuation; "Abcdefg1" passes,
            // while "abcdefg1" fails for lack of an uppercase letter.
            newState = if (newPassword.isEmpty()) {
                ValidationState.Invalid(resources.getString(R.string.change_password_empty))

            } else if (!"^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[a-zA-Z\\d\\!\\@\\#\\%\\&\\-\\_\\+\\=\\;\\:\\'\\\"\\<\\>\\?\\^\\$\\*\\+\\?\\.\\,\\(\\)\\[\\]\\{\\}\\~\\`\\\\\\|\\/]{8,64}$".toRegex()
                    .matches(newPassword)
            ) {
                ValidationState.Invalid(resources.getString(R.string.reset_password_error_invalid))
            } else {
                ValidationState.Valid
            }
        }
        if (repeatNewPassword != null) {
            repeatState = if (repeatNewPassword.isEmpty()) {
                ValidationState.Invalid(resources.getString(R.string.change_password_empty))
            } else if (newPassword != repeatNewPassword) {
                ValidationState.Invalid(resources.getString(R.string.change_password_not_same))
            } else {
                ValidationState.Valid
            }
        }
        mutableErrorStates.value = mapOf(
                ValidationInputType.OLD_PASSWORD to currentState,
                ValidationInputType.NEW_PASSWORD to newState,
                ValidationInputType.REPEAT_PASSWORD to repeatState)
    }

    fun isValid(): Boolean {
        // Returns false at the first Invalid entry and skips SERVER_ERROR, so a server error alone
        // never blocks a submission; an empty map counts as valid.
        mutableErrorStates.value!!.forEach { if (it.value is ValidationState.Invalid && it.key != ValidationInputType.SERVER_ERROR) return false }
        return true
    }

    fun refreshDashboardWelcomeMessage() {
        // The user-name refresh runs only if refreshWelcomeMessage returns without throwing.
        viewModelScope.launch(baseExceptionHandler) {
            dashboardHomeRepository.refreshWelcomeMessage()
            loyaltyProfileManager.refreshUserName()
        }
    }

    sealed class ValidationState {
        data class Invalid(val message: String): ValidationState()
        object Valid: ValidationState()
    }

}
