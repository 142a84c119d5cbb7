/*
 * Lets a user edit their email and, for CRM accounts, their mobile phone, then saves them through
 * EditViewModel. initUi sets up the inputs from loginHelper flags, attaches observers to three
 * LiveData streams and only then calls loadData, so the observers are in place before loading
 * begins. When an input loses focus, its trimmed value goes to the view model and is validated
 * locally. Save collects both inputs and calls saveContactData. A PhoneVerification save state
 * opens a code-entry dialog whose success path confirms the phone and saves again, and a
 * successful save returns RESULT_OK with a message and closes the activity.
 */
package pl.com.ralmetra.centauros.settings.fragments

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputEditText
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.sdk27.coroutines.onFocusChange
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.dialog.ProgressDialogFragment
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.databinding.FragmentSettingsEditContactDataBinding
import pl.com.ralmetra.centauros.phoneVerification.PhoneVerificationDialogFragment
import pl.com.ralmetra.centauros.profile.LoginWorker
import pl.com.ralmetra.centauros.profile.model.User
import pl.com.ralmetra.centauros.redesign23.RalmetraInput
import pl.com.ralmetra.centauros.settings.ResultIntent
import pl.com.ralmetra.centauros.settings.domain.EditEmailResult
import pl.com.ralmetra.centauros.settings.domain.EditProfileValidator
import pl.com.ralmetra.centauros.settings.domain.EditUser
import pl.com.ralmetra.centauros.settings.model.ValidationInputType
import pl.com.ralmetra.centauros.settings.viewModels.EditViewModel

@AndroidEntryPoint
class SettingsEditContactDataFragment : Hilt_SettingsEditContactDataFragment<EditViewModel>() {
    override val layoutId: Int = 0

    override val viewModelClass: Class<EditViewModel>
        get() = EditViewModel::class.java

    /**
     * Set to false when Save is pressed and back to true once a batch of validation states has
     * been applied.
     */
    private var isHideErrorOnFocusActive: Boolean = true

    /**
     * A single progress dialog instance is shared by save loading, save error, save success and
     * the phone verification finish callback, and each of the last three dismisses it.
     */
    internal val dialogFragment by lazy {
        val message = getString(R.string.edit_user_profile_save_loading_message)

        ProgressDialogFragment.newInstance(message)
    }

    /**
     * Inflated on first access. onCreateView returns its root, so every later access works on that
     * same view tree.
     */
    private val binding by lazy {
        FragmentSettingsEditContactDataBinding.inflate(layoutInflater)
    }

    /**
     * Becomes true once a loaded phone number is longer than 9 characters and never goes back to
     * false here.
     */
    private var isWrongNumber: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout = binding.root

    override fun initUi() {
        // setupView runs before loadData, so the listeners and visibility rules exist before any
        // profile state arrives.
        setupView()
        initViewModel()

        viewModel.loadData()
    }


    /**
     * Hides both the spinner and the whole root, then anchors the snackbar on that root. A null
     * message falls back to the generic load error string.
     */
    private fun showError(errorMessage: String?) {
        binding.progress.visibility = View.GONE
        binding.root.visibility = View.GONE

        TSnackBarHelper
            .showNegative(binding.root, errorMessage
                ?: getString(R.string.edit_user_profile_load_error))
    }

    private fun setupView() {
        val isPhoneConfirmed = viewModel.loginHelper.isPhoneConfirmed
        val isCrm = viewModel.loginHelper.isCrm

        // Visible only for a CRM account whose phone is not yet confirmed. For example, isCrm true
        // and isPhoneConfirmed false gives VISIBLE, while a non-CRM account always gets GONE.
        binding.phoneVerificationLabel.visibility =
            if (isPhoneConfirmed || !isCrm) View.GONE else View.VISIBLE
        binding.phone.setNotification(getString(R.string.phone_verification_contact_notification))

        binding.cancel.setOnClickListener {
            activity?.finish()
        }

        // The label reads as a plain update once the phone is confirmed, and as confirm-and-verify
        // otherwise.
        val confirmButtonText =
            if (viewModel.loginHelper.isPhoneConfirmed)
                "Zaktualizuj"
            else
                "Potwierdź i zweryfikuj"

        binding.save.text = confirmButtonText

        binding.save.setOnClickListener {
            isHideErrorOnFocusActive = false
            // Clearing focus makes the focused input's blur handler run, so its value is also
            // pushed to the view model and validated.
            activity?.window?.currentFocus?.clearFocus()
            viewModel.saveContactData(collectDataFromInputs())
        }

        listenForInputFocus(binding.email) { value ->
            viewModel.setEmail(value)
            // The email is validated with the value that was just typed.
            markInputValidState(binding.email, viewModel.validator.validateEmail(value))
        }
        // Non-CRM accounts get no phone input and no phone listener, and collectDataFromInputs
        // sends an empty phone for them.
        if (!isCrm) {
            binding.phone.visibility = View.GONE
        } else {
            binding.phone.visibility = View.VISIBLE
            listenForInputFocus(binding.phone) { value ->
                viewModel.setPhoneNumber(value)
                // Validates the view model's stored editUser.mobilePhone after setPhoneNumber, not
                // the raw text.
                markInputValidState(
                    binding.phone, viewModel.validator.validatePhoneNumber(
                        viewModel.editUser.mobilePhone
                    )
                )
            }
        }
    }

    // Clears the error while the input is focused; passes the trimmed text on when focus leaves.
    private fun listenForInputFocus(input: RalmetraInput, eventListener: (String) -> Unit) {
        // The try covers only finding the edit text and registering the listener. If that fails,
        // the trace is printed and the input is left without a focus handler.
        try {
            input.getEditText().onFocusChange { v, hasFocus ->
                val editText = (v as TextInputEditText)
                if (!hasFocus) {
                    eventListener.invoke(editText.text.toString().trim())
                } else {
                    input.setErrorV2(false)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun initViewModel() {
        // Each load state maps to one visibility change. A loaded profile also fills the inputs.
        viewModel.observeLoadUserProfileState.observe(this) { state ->
            when (state) {
                EditViewModel.LoadUserProfileState.Loading -> showProgress()
                is EditViewModel.LoadUserProfileState.Error -> showError(state.errorMessage)
                is EditViewModel.LoadUserProfileState.UserProfileLoaded -> userProfileLoaded(state.userProfile)
                is EditViewModel.LoadUserProfileState.EmptyUserProfile -> emptyUserProfile()
            }
        }

        viewModel.observeSaveUserProfileState.observe(this) { state ->
            when (state) {
                EditViewModel.SaveUserProfileState.SaveUserProfileLoading -> showSaveDataLoading()
                is EditViewModel.SaveUserProfileState.SaveUserProfileError -> showSaveDataError(state.errorMessage)
                is EditViewModel.SaveUserProfileState.SaveUserProfileSuccessful -> userProfileSavedSuccessful(
                    state.editEmailResult
                )
                is EditViewModel.SaveUserProfileState.PhoneVerification -> {
                    // Opens the verification dialog in its ENTER_CODE mode, passed as the enum
                    // ordinal, using the phone from the save state.
                    PhoneVerificationDialogFragment.newInstance(
                        state.phone,
                        PhoneVerificationDialogFragment.Companion.PhoneVerificationViewType.ENTER_CODE.ordinal,
                        false
                    )
                        .also {
                            // The progress dialog is dismissed whatever the outcome. Only on
                            // success is the phone marked confirmed and the current inputs saved
                            // through saveEmailAndPhone, and on failure the screen stays open.
                            it.onFinish = { isSuccess, _ ->
                                dialogFragment.dismiss()
                                if (isSuccess) {
                                    viewModel.loginHelper.setPhoneConfirmedd(true)
                                    viewModel.saveEmailAndPhone(collectDataFromInputs())
                                }
                            }
                            it.goToProfileVisible = false
                            it.show(
                                childFragmentManager,
                                "PhoneVerificationDialogFragment"
                            )
                        }
                }
                else -> {}
            }
        }

        // Every entry in the map is applied to its input before the flag is reset.
        viewModel.observeValidationStates.observe(this) { states ->
            states.keys.forEach { key ->
                val state = states.getValue(key)
                invalidateInputs(key, state)
            }
            isHideErrorOnFocusActive = true
        }
    }

    private fun showProgress() {
        binding.progress.visibility = View.VISIBLE
        // Also shows the root again, in case showError hid it earlier.
        binding.root.visibility = View.VISIBLE
    }

    private fun emptyUserProfile() {
        binding.progress.visibility = View.GONE
        binding.root.visibility = View.VISIBLE
    }

    private fun userProfileLoaded(user: User) {
        binding.progress.visibility = View.GONE
        binding.root.visibility = View.VISIBLE

        binding.email.setValue(user.email)
        // For example, an 11-character number such as "48123456789" sets the flag, while a 9-digit
        // one leaves it unchanged.
        if (user.mobilePhone.length > 9 && !isWrongNumber) {
            isWrongNumber = true
        }

        // The number is formatted by the verification dialog's helper before it is displayed.
        binding.phone.setPhoneNumber(
            PhoneVerificationDialogFragment.formatPhoneNumber(
                user.mobilePhone,
                requireContext(),
                false
            )
        )
    }

    private fun invalidateInputs(
        inputType: ValidationInputType,
        validationState: EditProfileValidator.ValidationState,
    ) {
        // Only EMAIL and PHONE_NUMBER have inputs on this screen, so any other type is ignored.
        when (inputType) {
            ValidationInputType.EMAIL -> markInputValidState(binding.email, validationState)
            ValidationInputType.PHONE_NUMBER -> markInputValidState(binding.phone, validationState)
            else -> Unit
        }
    }

    private fun markInputValidState(
        editText: RalmetraInput,
        validationState: EditProfileValidator.ValidationState,
    ) {
        // Invalid shows the message from its string resource id along with the error styling.
        // Valid clears both.
        when (validationState) {
            is EditProfileValidator.ValidationState.Invalid -> {
                editText.setError(getString(validationState.errorMessage))
                editText.setErrorV2(true)
            }
            is EditProfileValidator.ValidationState.Valid -> {
                editText.setError("")
                editText.setErrorV2(false)
            }
        }
    }

    private fun showSaveDataLoading() {
        activity?.let {
            // Shown through the activity's supportFragmentManager. Without an attached activity,
            // nothing is shown.
            dialogFragment.show(it.supportFragmentManager, "progressDialog")
        }
    }

    private fun showSaveDataError(errorMessage: String?) {
        dialogFragment.dismiss()
        TSnackBarHelper
            .showNegative(binding.root, errorMessage
                ?: getString(R.string.edit_user_profile_save_error))
    }

    private fun userProfileSavedSuccessful(editEmailResult: EditEmailResult) {
        dialogFragment.dismiss()
        // Schedules the LoginWorker job and sets a bare RESULT_OK. The chosen finish method then
        // replaces that result with one that carries a ResultIntent.
        LoginWorker.scheduleJob()
        activity?.setResult(RESULT_OK)
        // EmailChanged gets its own message, and every other result uses the general saved
        // message.
        if (editEmailResult == EditEmailResult.EmailChanged) {
            showToastAndFinishEmailChanged()
        } else {
            showToastAndFinishProfileSaved()
        }
    }

    private fun showToastAndFinishEmailChanged() {
        // The message is not shown here. It is handed back to the caller inside a ResultIntent
        // before the activity finishes.
        val message = getString(R.string.edit_user_profile_email_changed_message)

        val result = ResultIntent(true, message)
        activity?.setResult(RESULT_OK, result)
        activity?.finish()
    }

    private fun showToastAndFinishProfileSaved() {
        val message =
            getString(R.string.edit_user_profile_save_successful_dialog_message)

        val result = ResultIntent(true, message)
        activity?.setResult(RESULT_OK, result)
        activity?.finish()
    }

    internal fun collectDataFromInputs(): EditUser {
        // Non-CRM accounts always send an empty phone, because their phone input is hidden.
        val phoneNumber = if (!viewModel.loginHelper.isCrm)
            ""
        else
            binding.phone.getPhoneNumber()

        // The email is trimmed, while the phone is taken exactly as getPhoneNumber returns it.
        return EditUser(
            mobilePhone = phoneNumber,
            email = binding.email.getTextValue().trim()
        )
    }
}
