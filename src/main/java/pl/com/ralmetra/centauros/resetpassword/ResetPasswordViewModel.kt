/*
 * Checks an e-mail format, then runs the reset-password use case on viewModelScope and publishes
 * the outcome as LiveData. submitEmail posts a validation result first and calls resetPassword
 * only when the address matches, with a null token and password. resetPassword can also be called
 * directly with all three values. Observers see Loading, then ResetPasswordSuccessful or Error
 * with the use case's message.
 */
package pl.com.ralmetra.centauros.resetpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel

class ResetPasswordViewModel @Inject constructor(
    private val resetPasswordUseCase: ResetPasswordUseCase
) : RalmetraViewModel() {

    private val emailValidationLiveData = MutableLiveData<InputValidationResult>()
    val observeEmailValidation: LiveData<InputValidationResult> = emailValidationLiveData

    private val resetPasswordLiveData = MutableLiveData<ResetPasswordState>()
    val observeResetPassword: LiveData<ResetPasswordState> = resetPasswordLiveData

    fun submitEmail(email: String) {
        val emailValidationResult = invalidateEmail(email)
        // Set for both outcomes, so observers get Valid as well as Invalid.
        emailValidationLiveData.value = emailValidationResult
        if (emailValidationResult == InputValidationResult.Valid) {
            resetPassword(email, null, null)
        }
    }

    fun resetPassword(email: String?, token: String?, password: String?) {
        viewModelScope.launch {
            try {
                resetPasswordLiveData.value = ResetPasswordState.Loading
                val resetPasswordResult = resetPasswordUseCase.resetPassword(email, token, password)
                // Only a null result means success; any string, even an empty one, becomes Error.
                resetPasswordLiveData.value = if (resetPasswordResult == null) {
                    ResetPasswordState.ResetPasswordSuccessful
                } else {
                    ResetPasswordState.Error(resetPasswordResult)
                }
            } catch (e: Exception) {
                // Catches anything the use case still throws and reuses its fixed message.
                resetPasswordLiveData.value = ResetPasswordState.Error("Spróbuj ponownie później")
            }
        }
    }

    private fun invalidateEmail(value: String): InputValidationResult {
        return if (isEmailFormatValid(value)) {
            InputValidationResult.Valid
        } else {
            InputValidationResult.Invalid(R.string.email_error_format)
        }
    }

    private fun isEmailFormatValid(email: String): Boolean {
        return Pattern.compile("^[a-zA-Z0-9_.+-]+@[a-zA-Z0-9-]+\\.[a-zA-Z0-9-.]+$")
            .matcher(email)
            .matches()
    }

    sealed class ResetPasswordState {

        object ResetPasswordSuccessful : ResetPasswordState()

        object Loading : ResetPasswordState()

        /**
         * errorMessage can be empty when the server sent no message.
         */
        data class Error(val errorMessage: String? = null) : ResetPasswordState()
    }

    sealed class InputValidationResult {

        object Valid : InputValidationResult()

        /**
         * Holds a string resource id; the code here only sets it to R.string.email_error_format.
         */
        data class Invalid(val messageResId: Int) : InputValidationResult()
    }
}
