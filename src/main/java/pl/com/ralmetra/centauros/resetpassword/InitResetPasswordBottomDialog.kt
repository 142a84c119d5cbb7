/*
 * Bottom-sheet dialog that sends a typed email to ResetPasswordViewModel.submitEmail and reacts to
 * two LiveData streams: the request state, which drives the progress indicator, an error snackbar
 * or the success view, and the email validation, which sets or clears the field error. On success
 * it swaps its content in place to a confirmation message, and the same button then closes the
 * dialog. The binding is inflated lazily from the fragment's layoutInflater and returned from
 * onCreateView, so it lives as long as this dialog instance.
 */
package pl.com.ralmetra.centauros.resetpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.DialogBotomInitResetPasswordBinding
import pl.com.ralmetra.centauros.resetpassword.ResetPasswordViewModel.InputValidationResult
import pl.com.ralmetra.centauros.resetpassword.ResetPasswordViewModel.ResetPasswordState

@AndroidEntryPoint
class InitResetPasswordBottomDialog : Hilt_InitResetPasswordBottomDialog() {

    private val viewModel by viewModels<ResetPasswordViewModel>()
    private val binding by lazy {
        DialogBotomInitResetPasswordBinding.inflate(layoutInflater)
    }

    var onFail: ((String?) -> Unit)? = null
    var onLoginSuccess: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it is called in onCreate
        // rather than in a later callback.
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
        binding.close.setOnClickListener {
            dismiss()
        }

        binding.resetButton.setOnClickListener {
            viewModel.submitEmail(binding.inputEditText.text.toString())
        }

        viewModel.observeResetPassword.observe(this) { state ->
            when (state) {
                ResetPasswordState.Loading -> {
                    binding.progress.show()
                }
                is ResetPasswordState.Error -> {
                    binding.progress.hide()
                    TSnackBarHelper.showNegative(
                        binding.root,
                        state.errorMessage ?: "Spróbuj ponownie później."
                    )
                }
                ResetPasswordState.ResetPasswordSuccessful -> {
                    binding.progress.hide()
                    showCongratsContent()
                }
            }
        }

        viewModel.observeEmailValidation.observe(this) { validation ->
            when (validation) {
                InputValidationResult.Valid -> {
                    // Clearing the error on Valid removes a message left over from an earlier
                    // invalid attempt.
                    binding.input.error = null
                }
                is InputValidationResult.Invalid -> {
                    binding.input.error = getString(validation.messageResId)
                }
            }
        }

    }

    /**
     * Hides the email field and its label, then replaces the button listener, so a later tap
     * closes the dialog instead of submitting the email again.
     */
    private fun showCongratsContent() {
        binding.input.hide()
        binding.emailLabel.hide()
        binding.resetButton.text =
            getString(R.string.reset_init_password_dialog_congrats_button)
        binding.resetButton.setOnClickListener {
            dismiss()
        }

        // getText keeps any styling spans in the string resource, whereas getString below returns
        // plain text.
        binding.title.text =
            resources.getText(R.string.reset_init_password_dialog_congrats_title)
        binding.description.text =
            getString(R.string.reset_init_password_dialog_congrats_description)
    }

}
