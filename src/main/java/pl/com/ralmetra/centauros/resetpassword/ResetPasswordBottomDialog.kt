/*
 * Shows a bottom sheet where the user enters a new password twice and submits it with a reset
 * token. Every edit to either field, and every submit, passes both values to the change-password
 * view model. Its per-field results come back through errorStates and are shown as errors on the
 * matching input layout. When that model reports the fields valid, the reset view model sends the
 * token and password. Its Loading, Error and ResetPasswordSuccessful states drive the spinner, a
 * snackbar, or the swap to a success panel.
 */
package pl.com.ralmetra.centauros.resetpassword

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding2.widget.textChanges
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.getTypedValue
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.DialogBotomResetPasswordBinding
import pl.com.ralmetra.centauros.resetpassword.ResetPasswordViewModel.InputValidationResult
import pl.com.ralmetra.centauros.resetpassword.ResetPasswordViewModel.ResetPasswordState
import pl.com.ralmetra.centauros.settings.model.ValidationInputType
import pl.com.ralmetra.centauros.settings.viewModels.ChangePasswordViewModel
import pl.com.ralmetra.centauros.settings.viewModels.ChangePasswordViewModel.ValidationState
import timber.log.Timber

@AndroidEntryPoint
class ResetPasswordBottomDialog : Hilt_ResetPasswordBottomDialog() {

    var onFail: ((String) -> Unit)? = null
    var onLoginSuccess: (() -> Unit)? = null
    /**
     * Sent unchanged as the reset request's token; it stays empty unless something assigns it
     * before submit.
     */
    var token: String = ""

    private val changePasswordViewModel: ChangePasswordViewModel by viewModels()
    private val resetPasswordViewModel: ResetPasswordViewModel by viewModels()
    /**
     * Inflated once on first access, so onCreateView hands back the same root view each time it
     * runs.
     */
    private val binding by lazy { DialogBotomResetPasswordBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created so the custom bottom-sheet theme applies.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before any listener can trigger validation or a request, so no
        // result is emitted unseen.
        observeViewModel()

        binding.close.setOnClickListener {
            dismiss()
        }

        binding.submitButton.setOnClickListener {
            // The keyboard is hidden first so it does not cover the progress indicator or
            // snackbar.
            activity?.apply { hideKeyboard(this) }

            val newPassword = binding.inputEditText.getTypedValue()
            val repeatedPassword = binding.inputRepeatEditText.getTypedValue()

            // Passing null for the current password validates only the new and repeated fields,
            // since a reset has no old password.
            changePasswordViewModel.validateFields(
                currentPassword = null,
                newPassword = newPassword,
                repeatNewPassword = repeatedPassword
            )

            // validateFields must run just before this check, so isValid reflects the values just
            // read rather than stale ones.
            if (changePasswordViewModel.isValid()) {
                resetPasswordViewModel.resetPassword(
                    email = null,
                    token = token,
                    password = binding.inputEditText.text.toString()
                )
            }
        }

        binding.congratsButton.setOnClickListener {
            dismiss()
        }

        // skipInitialValue stops validation from firing with the empty text present when the view
        // opens, so no errors show before typing.
        binding.inputEditText.textChanges().skipInitialValue()
            .subscribe { newPassword ->
                val repeatedPassword = binding.inputRepeatEditText.getTypedValue()
                changePasswordViewModel.validateFields(
                    currentPassword = null,
                    newPassword = newPassword.toString(),
                    repeatNewPassword = repeatedPassword
                )
            }

        binding.inputRepeatEditText.textChanges().skipInitialValue()
            .subscribe { repeatedPassword ->
                val newPassword = binding.inputEditText.getTypedValue()
                changePasswordViewModel.validateFields(
                    currentPassword = null,
                    newPassword = newPassword,
                    repeatNewPassword = repeatedPassword.toString()
                )
            }
    }

    private fun observeViewModel() {

        // Each map entry names one input and its result; a null map is ignored.
        changePasswordViewModel.errorStates.observe(this) {
            it?.forEach { validatedInput ->
                invalidateInputs(validatedInput.key, validatedInput.value)
            }
        }

        changePasswordViewModel.loadingStatus.observe(this) { isLoading ->
            if (isLoading == null) return@observe
            if (isLoading) binding.progress.show() else binding.progress.hide()
        }

        resetPasswordViewModel.observeResetPassword.observe(this) { state ->
            when (state) {
                is ResetPasswordState.Error -> {
                    binding.progress.hide()
                    TSnackBarHelper.showNegative(
                        binding.root,
                        state.errorMessage ?: "Spróbuj ponownie później."
                    )
                }
                ResetPasswordState.Loading -> binding.progress.show()
                ResetPasswordState.ResetPasswordSuccessful -> {
                    // The congrats panel replaces the inputs in the same sheet, and congratsButton
                    // then dismisses it.
                    showSuccessDialog()
                    binding.progress.hide()
                }
            }
        }

        resetPasswordViewModel.observeEmailValidation.observe(this) { validation ->
            when (validation) {
                is InputValidationResult.Invalid -> {
                    // This observer writes only to the first password layout.
                    binding.input.error = getString(validation.messageResId)
                }
                InputValidationResult.Valid -> {
                    binding.input.error = null
                }
            }
        }
    }

    private fun showSuccessDialog() {
        activity?.apply { hideKeyboard(this) }
        binding.resetPasswordInputs.hide()
        binding.congratsContainer.show()
    }

    private fun invalidateInputs(
        validationInputType: ValidationInputType,
        validationState: ValidationState
    ) {
        when (validationInputType) {
            ValidationInputType.NEW_PASSWORD -> {
                markInputValidState(binding.input, validationState)
            }
            ValidationInputType.REPEAT_PASSWORD -> {
                markInputValidState(binding.inputRepeat, validationState)
            }
            // Server errors are ignored here; they arrive through the reset state and appear as a
            // snackbar instead.
            ValidationInputType.SERVER_ERROR -> {
            }
            else -> Timber.w("Unknown validation input type: $validationInputType")
        }
    }

    private fun markInputValidState(inputLayout:TextInputLayout, validationState: ValidationState) {
        when (validationState) {
            is ValidationState.Invalid -> {
                // Setting an error message displays it; a null message on Valid clears a previous
                // error.
                inputLayout.error = validationState.message
            }
            is ValidationState.Valid -> {
                inputLayout.error = null
            }
        }
    }

    private fun hideKeyboard(activity: Activity) {
        try {
            val imm: InputMethodManager =
                activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager

            imm.hideSoftInputFromWindow(
                (activity.currentFocus ?: View(activity)).windowToken,
                0
            )
        } catch (e: Exception) {
            // Failures to hide the keyboard are logged and swallowed, so submit and success
            // handling go on.
            Timber.w(e)
        }
    }
}
