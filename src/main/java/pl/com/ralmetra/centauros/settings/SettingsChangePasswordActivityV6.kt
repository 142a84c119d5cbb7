/*
 * Lets the user change their password through three inputs: the old password, the new password and
 * a repeat of the new password. Each input is validated by the view model as it is edited, and all
 * three are validated again when the button is pressed, before a change is requested. The view
 * model reports back through three LiveData streams. Per-field error states mark the inputs, a
 * loading flag shows or hides the progress dialog, and a success flag opens either a success
 * dialog or an error dialog. Confirming the success dialog logs the user out and restarts the app
 * at the dashboard, with the login screen on top.
 */
package pl.com.ralmetra.centauros.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import com.facebook.appevents.AppEventsLogger
import com.jakewharton.rxbinding2.widget.RxTextView
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.databinding.ActivityChangePasswordBinding
import pl.com.ralmetra.centauros.login.LoginActivity
import pl.com.ralmetra.centauros.login.LoginFirebaseEvents
import pl.com.ralmetra.centauros.redesign23.RalmetraInput
import pl.com.ralmetra.centauros.settings.dialog.ChangePasswordSuccessDialog
import pl.com.ralmetra.centauros.settings.model.ValidationInputType
import pl.com.ralmetra.centauros.settings.viewModels.ChangePasswordViewModel
import timber.log.Timber

@AndroidEntryPoint
class SettingsChangePasswordActivityV6: Hilt_SettingsChangePasswordActivityV6<ChangePasswordViewModel>() {

    override val layoutId = 0
    override val analyticsName: String = "Ustawienia zmiana hasła"
    override val viewModelClass: Class<ChangePasswordViewModel>
        get() = ChangePasswordViewModel::class.java

    private val binding by lazy {
        ActivityChangePasswordBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is set before super.onCreate so it is already in effect when any views are
        // inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        super.onCreate(savedInstanceState)
    }

    /**
     * Shows the binding's layout, makes the toolbar the action bar with a back icon and title,
     * then wires the inputs and the view model observers.
     */
    override fun activityCrated() {
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back)
            title = getString(R.string.profile_change_password)
        }

        initViews()
        observeViewModel()
    }

    private fun initViews() {
        binding.changePasswordNewPassword.setNotification(
            resources.getString(R.string.change_password_new_notification)
        )
        // The watchers validate only the field being edited, so a click re-validates all three
        // with their current text; changePassword is called only if isValid then reports true,
        // right after that validation.
        binding.changePasswordButton.setOnClickListener {
            viewModel.validateFields(
                binding.changePasswordOldPassword.getTextValue(),
                binding.changePasswordNewPassword.getTextValue(),
                binding.changePasswordNewRepeatPassword.getTextValue()
            )
            if (viewModel.isValid()) {
                hideKeyboard(this)

                viewModel.changePassword(
                    binding.changePasswordOldPassword.getTextValue(),
                    binding.changePasswordNewPassword.getTextValue(),
                    binding.changePasswordNewRepeatPassword.getTextValue()
                )
            }
        }
        initTextWatchers()

        binding.cancel.setOnClickListener {
            finish()
        }
    }

    /**
     * Each watcher passes null for the fields it does not own. skipInitialValue drops the emission
     * made at subscription, so no field is validated until the user first edits it.
     */
    private fun initTextWatchers() {
        RxTextView.textChanges(binding.changePasswordOldPassword.getEditText())
            .skipInitialValue()
            .subscribe {
                viewModel.validateFields(it.toString(), null, null)
            }
        RxTextView.textChanges(binding.changePasswordNewPassword.getEditText())
            .skipInitialValue()
            .subscribe {
                viewModel.validateFields(null, it.toString(), null)
            }
        RxTextView.textChanges(binding.changePasswordNewRepeatPassword.getEditText())
            .skipInitialValue()
            .subscribe {
                // The repeat watcher also sends the current new-password text, so the repeat value
                // is always validated together with the value it pairs with.
                viewModel.validateFields(null, binding.changePasswordNewPassword.getTextValue(), it.toString())
            }
    }

    private fun observeViewModel() {
        // Only inputs whose key appears in the map are re-marked; a null map is ignored.
        viewModel.errorStates.observe(this) { errorStates ->
            errorStates?.keys?.forEach { key ->
                this.invalidateInputs(key, errorStates.getValue(key))
            }
        }

        // A null value leaves the progress dialog as it is.
        viewModel.loadingStatus.observe(this) { showLoadingStatus ->
            showLoadingStatus?.let {
                if (showLoadingStatus) {
                    showProgressDialog()
                } else {
                    hideProgressDialog()
                }
            }
        }

        viewModel.successStatus.observe(this) { statusSuccess ->
            statusSuccess?.let { success ->
                if (success) {
                    showSuccessDialog()
                } else {
                    // A false result opens an alert with no message text and only an OK button.
                    showErrorDialog(null)
                }
            }
        }
    }

    /**
     * Shows progress and calls logout(false). In its callback, it refreshes the dashboard welcome
     * message, clears the Facebook user id, logs the logout event, and then starts the dashboard
     * and the login screen before finishing.
     */
    private fun onClickLogOut() {
        binding.progress.show()
        loginHelper.logout(false) {
            viewModel.refreshDashboardWelcomeMessage()
            AppEventsLogger.clearUserID()
            analyticsHelper?.logEvent(LoginFirebaseEvents.Companion.Logout())
            val startActivityIntent = Intent(context, DashboardActivity::class.java).apply {
                // CLEAR_TASK together with NEW_TASK empties the current task. Because the login
                // intent is last in the array it sits on top, so going back from it leads to the
                // dashboard, not to this screen.
                this.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            binding.progress.hide()
            startActivities(
                arrayOf(
                    startActivityIntent, LoginActivity.prepareIntent(context)
                )
            )
            finish()
        }
    }

    /**
     * Maps a validation key to its input; any other input type is ignored.
     */
    private fun invalidateInputs(input: ValidationInputType, validationState: ChangePasswordViewModel.ValidationState) {
        when(input) {
            ValidationInputType.OLD_PASSWORD -> {
                markInputValidState(binding.changePasswordOldPassword, validationState)
            }
            ValidationInputType.NEW_PASSWORD -> {
                markInputValidState(binding.changePasswordNewPassword, validationState)
            }
            ValidationInputType.REPEAT_PASSWORD -> {
                markInputValidState(binding.changePasswordNewRepeatPassword, validationState)
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Invalid sets the message and then turns the error display on; Valid only calls
     * setError(false).
     */
    private fun markInputValidState(inputLayout: RalmetraInput, state: ChangePasswordViewModel.ValidationState) {
        when (state) {
            is ChangePasswordViewModel.ValidationState.Invalid -> {
                inputLayout.setError(state.message)
                inputLayout.setError(true)
            }
            is ChangePasswordViewModel.ValidationState.Valid -> {
                inputLayout.setError(false)
            }
        }
    }

    private fun showErrorDialog(message: String?) {
        val builder = AlertDialog.Builder(
            this, R.style.AppCompatAlertDialogStyle
        )
        builder.setMessage(message)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
        builder.create().show()
    }

    /**
     * Tapping the dialog dismisses it, shows progress and starts the logout flow, so a confirmed
     * success ends with the user logged out.
     */
    private fun showSuccessDialog() {
        val dialog = ChangePasswordSuccessDialog()
        dialog.onClick = {
            dialog.dismiss()
            binding.progress.show()
            onClickLogOut()
        }
        dialog.show(supportFragmentManager, "ChangePasswordSuccessDialog")
    }

    /**
     * Uses the window token of the focused view, or of a new View when nothing has focus; any
     * exception is logged and swallowed so the click handler goes on to changePassword.
     */
    private fun hideKeyboard(activity: Activity) {
        try {
            (activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                (activity.currentFocus ?: View(activity)).windowToken,
                0
            )
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    /**
     * Returns the first child of the system content frame, which is the layout set by
     * setContentView, as the snackbar anchor.
     */
    override fun snackBarBaseView(): View {
        val layout: ViewGroup = findViewById<ViewGroup>(android.R.id.content)!!
        return (layout.getChildAt(0))
    }

    /**
     * Returning true without inflating anything gives an options menu with no items.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    companion object {

        const val IS_CHANGED = "isChanged"

        /**
         * Builds a plain explicit intent with no extras.
         */
        fun newIntent(context: Context): Intent = Intent(
            context,
            SettingsChangePasswordActivityV6::class.java
        )
    }
}
