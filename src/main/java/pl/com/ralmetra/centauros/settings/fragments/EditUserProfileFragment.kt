/*
 * Fragment that edits the signed-in user's profile through an EditViewModel. It fills the form
 * from the loaded profile, and each field sends its trimmed text to the view model when it loses
 * focus. Per-field validation results come back and are shown as errors on the matching
 * containers. Saving gathers every input into an EditUser, then reacts to the save state with a
 * progress dialog, snackbars or finishing the activity with a result. The isHideErrorOnFocusActive
 * flag is shared between the save click and the validation observer, and decides whether errors
 * may appear on the field being edited.
 */
package pl.com.ralmetra.centauros.settings.fragments

import android.app.Activity
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.jetbrains.anko.sdk27.coroutines.onFocusChange
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.dialog.ProgressDialogFragment
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.getDateNullable
import pl.com.ralmetra.centauros.basic.extensions.getTypedValue
import pl.com.ralmetra.centauros.databinding.FragmentEditUserProfileBinding
import pl.com.ralmetra.centauros.profile.LoginWorker
import pl.com.ralmetra.centauros.profile.enums.Sex
import pl.com.ralmetra.centauros.profile.model.User
import pl.com.ralmetra.centauros.settings.ResultIntent
import pl.com.ralmetra.centauros.settings.domain.EditEmailResult
import pl.com.ralmetra.centauros.settings.domain.EditProfileValidator
import pl.com.ralmetra.centauros.settings.domain.EditUser
import pl.com.ralmetra.centauros.settings.model.ValidationInputType
import pl.com.ralmetra.centauros.settings.viewModels.EditViewModel
import timber.log.Timber

@AndroidEntryPoint
class EditUserProfileFragment : Hilt_EditUserProfileFragment<EditViewModel>() {

    companion object {
        /**
         * Factory with no arguments; the fragment needs no bundle because its data comes from
         * viewModel.loadData().
         */
        fun start() = EditUserProfileFragment()
    }

    // The view is inflated through view binding in onCreateView
    override val layoutId = 0
    override val viewModelClass: Class<EditViewModel> = EditViewModel::class.java

    /**
     * Lazy, so the fragment keeps one binding for its whole life and onCreateView hands back the
     * same root each time.
     */
    private val binding by lazy { FragmentEditUserProfileBinding.inflate(layoutInflater) }
    /**
     * While true, an Invalid result is not shown on the focused input so the user is not
     * interrupted mid-typing; the save click sets it false and the validation observer sets it
     * back to true.
     */
    private var isHideErrorOnFocusActive = true
    /**
     * Created on first use and reused, so every show and dismiss below acts on this one dialog
     * instance.
     */
    private val dialogFragment by lazy {
        ProgressDialogFragment.newInstance(
            getString(R.string.edit_user_profile_save_loading_message)
        )
    }

    /**
     * The supplied inflater and container are unused; the view comes from the lazily created
     * binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = binding.root


    /**
     * Listeners and observers are attached before the load request, so the states that loadData
     * produces have a UI ready to receive them.
     */
    override fun initUi() {
        setupView()
        initViewModel()

        viewModel.loadData()
    }

    private fun setupView() {
        binding.sexOptionMale.setOnClickListener {
            viewModel.sexSelected(Sex.Male)
        }
        binding.sexOptionFemale.setOnClickListener {
            viewModel.sexSelected(Sex.Female)
        }
        binding.cancel.setOnClickListener {
            activity?.finish()
        }
        binding.saveUserProfileButton.setOnClickListener {
            // Set false first so that the validation pass caused by this save shows errors even on
            // the field that still has focus.
            isHideErrorOnFocusActive = false
            // Dropping focus fires that field's focus-loss handler, which sends its current text
            // to the view model.
            activity?.window?.currentFocus?.clearFocus()
            viewModel.savePersonalData(collectDataFromInputs())
        }
        listenForInputFocus(binding.nameInput) {
            viewModel.setName(it)
        }
        listenForInputFocus(binding.lastNameInput) {
            viewModel.setLastName(it)
        }
        listenForInputFocus(binding.userNameInput) {
            viewModel.setNick(it)
        }
        listenForInputFocus(binding.emailInput) {
            viewModel.setEmail(it)
        }
        listenForInputFocus(binding.phoneInput) {
            viewModel.setPhoneNumber(it)
        }
        listenForInputFocus(binding.birthDateInput) {
            // The lambda's string argument is ignored; the date is parsed from the input itself
            // and may be null.
            viewModel.birthdaySelected(binding.birthDateInput.getDateNullable())
        }
        // Numeric keyboard; the password variation is undone by clearing the transformation method
        binding.birthDateInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        // Without this the password variation would mask the digits.
        binding.birthDateInput.transformationMethod = null

    }

    /**
     * Focus gain clears the EditText's own error, while the validation errors set elsewhere live
     * on the TextInputLayout. Focus loss passes the trimmed text to action. Any exception during
     * registration is only logged as a warning, which leaves that input without a listener.
     */
    private fun listenForInputFocus(
        input: AppCompatEditText,
        action: (inputValue: String) -> (Unit)
    ) {
        try {
            input.onFocusChange { view, hasFocus ->
                view as AppCompatEditText
                if (hasFocus) {
                    input.error = null
                } else {
                    action.invoke((view as EditText).getTypedValue().trim())
                }
            }
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    private fun initViewModel() {
        // Observers use the fragment as lifecycle owner, so updates arrive only while it is
        // active.
        viewModel.observeLoadUserProfileState.observe(this) {
            when (it) {
                EditViewModel.LoadUserProfileState.Loading -> {
                    showLoading()
                }
                is EditViewModel.LoadUserProfileState.Error -> {
                    showError(it.errorMessage)
                }
                is EditViewModel.LoadUserProfileState.UserProfileLoaded -> {
                    userProfileLoaded(it.userProfile)
                }
                is EditViewModel.LoadUserProfileState.EmptyUserProfile -> {
                    emptyUserProfile()
                }
            }
        }
        viewModel.observeSaveUserProfileState.observe(this) {
            when (it) {
                EditViewModel.SaveUserProfileState.SaveUserProfileLoading -> {
                    showSaveDataLoading()
                }
                is EditViewModel.SaveUserProfileState.SaveUserProfileError -> {
                    showSaveDataError(it.errorMessage)
                }
                is EditViewModel.SaveUserProfileState.SaveUserProfileSuccessful -> {
                    userProfileSavedSuccessful(it.editEmailResult)
                }
                // Any other save state leaves the UI unchanged.
                EditViewModel.SaveUserProfileState.SaveUserProfileUserNameInUse -> {
                    markUserNameInUse()
                }
                else -> {}
            }
        }
        // Each entry of the map updates one field's error. The flag is reset only after the whole
        // map has been applied, so a save-triggered pass shows every error.
        viewModel.observeValidationStates.observe(this) { map ->
            map.keys.forEach { validationInputType ->
                invalidateInputs(validationInputType, map.getValue(validationInputType))
            }
            isHideErrorOnFocusActive = true
        }
    }

    private fun showLoading() {
        binding.loading.visibility = View.VISIBLE
        binding.content.visibility = View.GONE
    }

    /**
     * Both the form and the spinner are hidden, leaving only the snackbar; a null message falls
     * back to the generic load-error string.
     */
    private fun showError(errorMessage: String?) {
        binding.loading.visibility = View.GONE
        binding.content.visibility = View.GONE
        TSnackBarHelper.showNegative(
            binding.root,
            errorMessage ?: getString(R.string.edit_user_profile_load_error)
        )
    }

    /**
     * No stored profile, so the empty form is shown for the user to fill in.
     */
    private fun emptyUserProfile() {
        binding.loading.visibility = View.GONE
        binding.content.visibility = View.VISIBLE
    }

    private fun userProfileLoaded(user: User) {
        binding.loading.visibility = View.GONE
        binding.content.visibility = View.VISIBLE

        binding.nameInput.setText(user.firstName)
        binding.lastNameInput.setText(user.lastName)
        binding.userNameInput.setText(user.nick)
        binding.emailInput.setText(user.email)
        setSexRadioButtons(user.sex)
        // A null birth date leaves the field empty.
        user.dateOfBirth?.let { onDateSelected(it) }
        // Only a leading "+48" is removed, e.g. "+48123456789" becomes "123456789"; a number
        // without it is shown unchanged. On save, collectDataFromInputs puts the prefix input's
        // text back in front.
        binding.phoneInput.setText(user.mobilePhone.removePrefix("+48"))
    }

    /**
     * Any Sex value other than Male or Female unchecks both options.
     */
    private fun setSexRadioButtons(sex: Sex) {
        when (sex) {
            Sex.Male -> {
                binding.sexOptionMale.isChecked = true
                binding.sexOptionFemale.isChecked = false
            }
            Sex.Female -> {
                binding.sexOptionMale.isChecked = false
                binding.sexOptionFemale.isChecked = true
            }
            else -> {
                binding.sexOptionMale.isChecked = false
                binding.sexOptionFemale.isChecked = false
            }
        }
    }

    /**
     * Example: 5 March 1990 formats as "05-03-1990" and is shown. The check compares the formatted
     * text, not the Date.
     */
    private fun onDateSelected(date: Date) {
        val dateString = formatDate(date)
        // Placeholder date meaning no birth date was set
        if (dateString == "01-01-1900") return
        binding.birthDateInput.setText(dateString)
    }

    private fun formatDate(date: Date): String =
        SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(date)

    private fun invalidateInputs(
        validationInputType: ValidationInputType,
        validationState: EditProfileValidator.ValidationState
    ) {
        // Input types not listed here are ignored.
        when (validationInputType) {
            ValidationInputType.NAME -> {
                markInputValidState(binding.nameContainer, binding.nameInput, validationState)
            }
            ValidationInputType.LAST_NAME -> {
                markInputValidState(binding.lastNameContainer, binding.lastNameInput, validationState)
            }
            ValidationInputType.PHONE_NUMBER -> {
                markInputValidState(binding.phoneContainer, binding.phoneInput, validationState)
            }
            ValidationInputType.EMAIL -> {
                markInputValidState(binding.emailContainer, binding.emailInput, validationState)
            }
            ValidationInputType.BIRTH_DATE -> {
                markInputValidState(binding.birthDateContainer, binding.birthDateInput, validationState)
            }
            ValidationInputType.NICK -> {
                markInputValidState(binding.userNameContainer, binding.userNameInput, validationState)
            }
            else -> {}
        }
    }

    private fun markInputValidState(
        inputLayout: TextInputLayout,
        input: AppCompatEditText,
        validationState: EditProfileValidator.ValidationState
    ) {
        when (validationState) {
            is EditProfileValidator.ValidationState.Invalid -> {
                // The error is hidden only when both conditions hold: the input is focused and the
                // flag is still true. Otherwise the error message resource is resolved and shown.
                if (input.isFocused && isHideErrorOnFocusActive) inputLayout.error = null
                else inputLayout.error = getString(validationState.errorMessage)
            }
            is EditProfileValidator.ValidationState.Valid -> {
                inputLayout.error = null
            }
        }
    }

    /**
     * Without an attached activity, no dialog is shown.
     */
    private fun showSaveDataLoading() {
        activity?.let { activity ->
            dialogFragment.show(activity.supportFragmentManager, "progressDialog")
        }
    }

    private fun showSaveDataError(errorMessage: String?) {
        dialogFragment.dismiss()
        TSnackBarHelper.showNegative(
            binding.root,
            errorMessage ?: getString(R.string.edit_user_profile_save_error)
        )
    }

    private fun markUserNameInUse() {
        dialogFragment.dismiss()
        TSnackBarHelper.showNegative(
            binding.root,
            getString(R.string.login_error_in_use)
        )
        // Scrolls the form so the username field is in view.
        binding.content.smoothScrollTo(0, binding.userNameContainer.top)
    }

    /**
     * The progress dialog is dismissed and LoginWorker.scheduleJob() is run. RESULT_OK is set here
     * without data, and both branches below then replace it with a result that carries a
     * ResultIntent.
     */
    private fun userProfileSavedSuccessful(editEmailResult: EditEmailResult) {
        dialogFragment.dismiss()
        LoginWorker.scheduleJob()
        activity?.setResult(Activity.RESULT_OK)

        // Only EmailChanged selects the email-changed message; every other EditEmailResult uses
        // the generic saved message.
        if (editEmailResult == EditEmailResult.EmailChanged) {
            showToastAndFinishEmailChanged()
        } else {
            showToastAndFinishProfileSaved()
        }
    }

    private fun showToastAndFinishEmailChanged() {
        // The ResultIntent carries true and the email-changed message back to the calling activity
        // before it finishes.
        val resultIntent = ResultIntent(
            true,
            getString(R.string.edit_user_profile_email_changed_message)
        )
        activity?.setResult(Activity.RESULT_OK, resultIntent)
        activity?.finish()
    }

    private fun showToastAndFinishProfileSaved() {
        // Same flow as the email case, but with the profile-saved message.
        val resultIntent = ResultIntent(
            true,
            getString(R.string.edit_user_profile_save_successful_dialog_message)
        )
        activity?.setResult(Activity.RESULT_OK, resultIntent)
        activity?.finish()
    }

    private fun collectDataFromInputs(): EditUser {
        val name = binding.nameInput.getTypedValue().trim()
        val lastName = binding.lastNameInput.getTypedValue().trim()
        // Sex is read from the view model, which tracks the radio clicks through sexSelected, not
        // from the radio buttons.
        val sex = viewModel.getSelectedSex()
        val dateOfBirth = binding.birthDateInput.getDateNullable()
        // An empty string is sent only when the phone is optional and left blank. Otherwise the
        // untrimmed prefix text is joined to the trimmed number; for example, a prefix input
        // holding "+48" and a phone input holding " 123 " give "+48123".
        val mobilePhone =
            if (!viewModel.isPhoneNumberRequired() && binding.phoneInput.getTypedValue().trim()
                    .isEmpty()
            ) {
                ""
            } else {
                binding.prefixInput.getTypedValue() + binding.phoneInput.getTypedValue().trim()
            }
        val email = binding.emailInput.getTypedValue().trim()
        val nick = binding.userNameInput.getTypedValue().trim()

        return EditUser(
            name,
            lastName,
            sex,
            dateOfBirth,
            mobilePhone,
            email,
            nick
        )
    }
}
