/*
 * Edits the user's name, surname, nickname, sex and, when loginHelper.isCrm is set, birth date,
 * then saves them through the view model and finishes the hosting activity with a result. initUi
 * wires the listeners and subscribes to the view model's load, save and validation streams before
 * it requests the profile. Each text input is pushed to the view model and validated when it loses
 * focus, and pressing save collects all inputs into an EditUser. The save click, the focus handler
 * and the validation observer share the flag isHideErrorOnFocusActive, which keeps save-time
 * errors visible until fresh validation results arrive.
 */
package pl.com.ralmetra.centauros.settings.fragments

import android.app.Activity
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
import pl.com.ralmetra.centauros.databinding.FragmentSettingsEditPersonalDataBinding
import pl.com.ralmetra.centauros.profile.LoginWorker
import pl.com.ralmetra.centauros.profile.enums.Sex
import pl.com.ralmetra.centauros.profile.model.User
import pl.com.ralmetra.centauros.redesign23.RalmetraInput
import pl.com.ralmetra.centauros.settings.ResultIntent
import pl.com.ralmetra.centauros.settings.domain.EditEmailResult
import pl.com.ralmetra.centauros.settings.domain.EditProfileValidator
import pl.com.ralmetra.centauros.settings.domain.EditUser
import pl.com.ralmetra.centauros.settings.model.ValidationInputType
import pl.com.ralmetra.centauros.settings.viewModels.EditViewModel

@AndroidEntryPoint
class SettingsEditPersonalDataFragment : Hilt_SettingsEditPersonalDataFragment<EditViewModel>() {
    override val layoutId: Int = 0
    override val viewModelClass: Class<EditViewModel> = EditViewModel::class.java
    /**
     * While this is true, focusing an input clears its error. Save sets it to false and the
     * validation observer sets it back to true, so errors from a save are not wiped if the user
     * taps back into a field before the results arrive.
     */
    private var isHideErrorOnFocusActive = true

    /**
     * Created on first use and reused for every save, so show and dismiss always act on the same
     * dialog instance.
     */
    private val dialogFragment: ProgressDialogFragment by lazy {
        ProgressDialogFragment.newInstance(getString(R.string.edit_user_profile_save_loading_message))
    }

    /**
     * Inflated lazily from the fragment's own layoutInflater on first access, not from the
     * inflater and container passed to onCreateView.
     */
    private val binding: FragmentSettingsEditPersonalDataBinding by lazy {
        FragmentSettingsEditPersonalDataBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        return binding.root
    }

    /**
     * Listeners and observers are set up before loadData, so the load states it produces reach an
     * observer and the fields are ready to receive the profile.
     */
    override fun initUi() {
        setupView()
        initViewModel()
        viewModel.loadData()
    }

    /**
     * Hides the load spinner and shows a negative snackbar, using the generic load-error text when
     * the message is null.
     */
    private fun showError(errorMessage: String?) {
        binding.progress.visibility = View.GONE
        TSnackBarHelper.showNegative(
            binding.root,
            errorMessage ?: getString(R.string.edit_user_profile_load_error)
        )
    }

    private fun setupView() {
        binding.run {
            // A checkedId that matches neither button maps to Sex.Undefined, whether it is the
            // undefined button's id or -1 after the group is cleared.
            sexRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                when {
                    checkedId == female.id -> viewModel.sexSelected(Sex.Female)
                    checkedId == male.id -> viewModel.sexSelected(Sex.Male)
                    else -> viewModel.sexSelected(Sex.Undefined)
                }
            }

            cancel.setOnClickListener { activity?.finish() }
            save.setOnClickListener {
                // Clearing focus makes the focused input run its lose-focus handler, which stores
                // and validates its text. The flag is lowered first so refocusing a field does not
                // clear errors until the validation observer raises it again.
                isHideErrorOnFocusActive = false
                activity?.window?.currentFocus?.clearFocus()

                viewModel.savePersonalData(collectDataFromInputs())
            }

            listenForInputFocus(name) { query ->
                viewModel.setName(query)
                markInputValidState(name, viewModel.validator.validateFirstName(query))
            }

            listenForInputFocus(surname) { query ->
                viewModel.setLastName(query)
                markInputValidState(surname, viewModel.validator.validateLastName(query))
            }

            listenForInputFocus(nickname) { query ->
                viewModel.setNick(query)
                markInputValidState(
                    nickname,
                    viewModel.validator.validateNick(query)
                )
            }

            // The trimmed text is ignored here. The date is read from the input itself and may be
            // null, and it is passed as-is to both the view model and the birth-date validator.
            listenForInputFocus(birthday) { _ ->
                viewModel.birthdaySelected(birthday.getDateNullable())
                markInputValidState(
                    birthday,
                    viewModel.validator.validateBirthDate(birthday.getDateNullable())
                )
            }
        }
    }

    // Clears the error when the input gains focus and passes its trimmed text to [action] when it loses focus.
    private fun listenForInputFocus(input: RalmetraInput, action: (query: String) -> Unit) {
        try {
            // The handler receives both focus changes: gaining focus clears the error flag unless
            // a save is in progress, losing focus passes the trimmed text on, e.g. "  Anna "
            // becomes "Anna".
            input.getEditText().onFocusChange { view, hasFocus ->
                val editText = view as TextInputEditText
                if (hasFocus) { if (isHideErrorOnFocusActive) input.setErrorV2(false) }
                else action("${editText.text}".trim())
            }
        } catch (e: Exception) {
            // Any exception while attaching the listener is printed and swallowed, leaving that
            // input without focus handling.
            e.printStackTrace()
        }
    }

    private fun initViewModel() {
        viewModel.run {
            observeLoadUserProfileState.observe(this@SettingsEditPersonalDataFragment) {
                when (it) {
                    // Loading shows the spinner, and Error, UserProfileLoaded and EmptyUserProfile
                    // each hide it again.
                    EditViewModel.LoadUserProfileState.Loading -> showProgress()
                    is EditViewModel.LoadUserProfileState.Error -> showError(it.errorMessage)
                    is EditViewModel.LoadUserProfileState.UserProfileLoaded -> userProfileLoaded(it.userProfile)
                    is EditViewModel.LoadUserProfileState.EmptyUserProfile -> emptyUserProfile()
                }
            }

            observeSaveUserProfileState.observe(this@SettingsEditPersonalDataFragment) {
                when (it) {
                    // Loading shows the modal progress dialog, while error, nick-in-use and
                    // success each dismiss it. Any other save state is ignored.
                    EditViewModel.SaveUserProfileState.SaveUserProfileLoading -> showSaveDataLoading()
                    is EditViewModel.SaveUserProfileState.SaveUserProfileError -> showSaveDataError(
                        it.errorMessage
                    )
                    is EditViewModel.SaveUserProfileState.SaveUserProfileSuccessful -> {
                        userProfileSavedSuccessful(it.editEmailResult)
                    }
                    EditViewModel.SaveUserProfileState.SaveUserProfileUserNameInUse -> markNickInUse()
                    else -> {}
                }
            }

            observeValidationStates.observe(this@SettingsEditPersonalDataFragment) {
                // Each entry maps an input type to its state and is applied to the matching field;
                // types without a field do nothing. Once all entries are applied, focusing an
                // input may clear its error again.
                it.keys.forEach { key ->
                    invalidateInputs(
                        validationInputType = key,
                        validationState = it.getValue(key)
                    )
                }

                isHideErrorOnFocusActive = true
            }
        }
    }

    private fun showProgress() = binding.progress.run { visibility = View.VISIBLE }
    private fun emptyUserProfile() {
        binding.progress.visibility = View.GONE
    }

    private fun userProfileLoaded(user: User) {
        binding.run {
            progress.visibility = View.GONE
            name.setValue(user.firstName)
            surname.setValue(user.lastName)
            setSexRadioButtons(user.sex)
            // The birth date field is shown only when loginHelper.isCrm is set. Even then, the
            // date is set only if the profile has one, so a null date leaves the input unchanged.
            birthday.visibility = if (viewModel.loginHelper.isCrm) View.VISIBLE else View.GONE
            if (viewModel.loginHelper.isCrm) user.dateOfBirth?.let { birthday.setDate(it) }
            nickname.setValue(user.nick)
        }
    }

    /**
     * One button ends up checked, e.g. Sex.Male checks male and unchecks female and undefined.
     * Changing these buttons can also trigger the group listener set in setupView.
     */
    private fun setSexRadioButtons(sex: Sex) = binding.run {
        female.isChecked = sex == Sex.Female
        male.isChecked = sex == Sex.Male
        undefined.isChecked = sex == Sex.Undefined
    }

    private fun invalidateInputs(
        validationInputType: ValidationInputType,
        validationState: EditProfileValidator.ValidationState
    ) = binding.run {
        when (validationInputType) {
            ValidationInputType.NAME -> markInputValidState(name, validationState)
            ValidationInputType.LAST_NAME -> markInputValidState(surname, validationState)
            ValidationInputType.NICK -> markInputValidState(nickname, validationState)
            ValidationInputType.BIRTH_DATE -> markInputValidState(birthday, validationState)
            else -> Unit
        }
    }

    private fun markInputValidState(
        input: RalmetraInput,
        validationState: EditProfileValidator.ValidationState
    ) {
        // Invalid resolves its string resource into the error text and raises the error state.
        // Valid clears both, using an empty text and false.
        when (validationState) {
            is EditProfileValidator.ValidationState.Invalid -> {
                input.setError(getString(validationState.errorMessage))
                input.setErrorV2(true)
            }
            is EditProfileValidator.ValidationState.Valid -> {
                input.setError("")
                input.setErrorV2(false)
            }
        }
    }

    private fun showSaveDataLoading() {
        // Nothing is shown when activity is null.
        activity?.let { dialogFragment.show(it.supportFragmentManager, "progressDialog") }
    }

    private fun showSaveDataError(errorMessage: String?) {
        dialogFragment.dismiss()
        TSnackBarHelper.showNegative(
            binding.root,
            errorMessage ?: getString(R.string.edit_user_profile_save_error)
        )
    }

    private fun markNickInUse() {
        dialogFragment.dismiss()
        TSnackBarHelper.showNegative(binding.root, getString(R.string.login_error_in_use))
        // Scrolls the content so the nickname field's top edge is at the top of the view, bringing
        // the taken nick into sight.
        binding.content.smoothScrollTo(0, binding.nickname.top)
    }

    private fun userProfileSavedSuccessful(editEmailResult: EditEmailResult) {
        dialogFragment.dismiss()
        // Schedules LoginWorker's job after a successful save. The plain RESULT_OK set next is
        // replaced by one of the helpers below, which sets the same code with a ResultIntent
        // carrying the message.
        LoginWorker.scheduleJob()
        activity?.setResult(Activity.RESULT_OK)
        // Only EmailChanged selects the email-changed message; every other result uses the generic
        // saved message.
        if (editEmailResult == EditEmailResult.EmailChanged) showToastAndFinishEmailChanged()
        else showToastAndFinishProfileSaved()
    }

    private fun showToastAndFinishEmailChanged() {
        val message = getString(R.string.edit_user_profile_email_changed_message)
        val resultIntent = ResultIntent(true, message)
        activity?.setResult(Activity.RESULT_OK, resultIntent)
        activity?.finish()
    }

    private fun showToastAndFinishProfileSaved() {
        val message = getString(R.string.edit_user_profile_save_successful_dialog_message)
        val resultIntent = ResultIntent(true, message)
        activity?.setResult(Activity.RESULT_OK, resultIntent)
        activity?.finish()
    }

    /**
     * Text fields are trimmed as in the focus handler, and sex comes from the view model rather
     * than the radio group. Mobile phone and email are copied unchanged from viewModel.editUser
     * because this screen has no input for them.
     */
    private fun collectDataFromInputs(): EditUser = binding.run {
        EditUser(
            firstName = name.getTextValue().trim(),
            lastName = surname.getTextValue().trim(),
            sex = viewModel.getSelectedSex(),
            birthDate = birthday.getDateNullable(),
            mobilePhone = viewModel.editUser.mobilePhone,
            email = viewModel.editUser.email,
            nick = nickname.getTextValue().trim()
        )
    }
}
