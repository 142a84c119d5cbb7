/*
 * Shows the login form and connects its inputs to LoginFormViewModel. Field validation runs when
 * the email or password field gains or loses focus. A login is submitted by the confirm button or
 * by any editor action on the password field. The view model's view state then switches the screen
 * between loading, error and success. Flags passed through start show one-time messages and are
 * removed from the arguments once used. When the activity is ready, a popup offers the last stored
 * email under the email field. A successful login logs an analytics event, calls the stocks view
 * model, and starts push registration and a scheduled login job.
 */
package pl.com.ralmetra.centauros.login.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import com.facebook.appevents.AppEventsLogger
import com.jakewharton.rxbinding2.view.focusChanges
import com.jakewharton.rxbinding2.widget.editorActionEvents
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.extensions.getTypedValue
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.sendAccessibilityMessage
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.viewModels.StocksViewModel
import pl.com.ralmetra.centauros.databinding.FragmentLoginFormBinding
import pl.com.ralmetra.centauros.login.LoginFirebaseEvents
import pl.com.ralmetra.centauros.login.LoginFormViewModel
import pl.com.ralmetra.centauros.login.model.LoginData
import pl.com.ralmetra.centauros.profile.LoginWorker
import pl.com.ralmetra.centauros.push.SendRegIdService
import pl.com.ralmetra.centauros.resetpassword.InitResetPasswordBottomDialog
import javax.inject.Inject

@AndroidEntryPoint
class LoginFormFragment : Hilt_LoginFormFragment<LoginFormViewModel, FragmentLoginFormBinding>() {

    companion object {
        private val SHOW_EMAIL_EXISTS_ERROR_KEY = "SHOW_EMAIL_EXISTS_ERROR_KEY"
        private val SHOW_ACTIVE_ACCOUNT_LABEL = "SHOW_ACTIVE_ACCOUNT_LABEL"
        private val FROM_VIEW = "FROM_VIEW"
        /**
         * The name of the source view is stored only when it is non-null, so fromView reads null
         * and the analytics event falls back to "App".
         */
        fun start(
            showEmailExistsError: Boolean = false,
            showActiveAccountLabel: Boolean = false,
            fromViewName: String? = null
        ) = LoginFormFragment().apply {
            val args = Bundle()
            args.putBoolean(SHOW_EMAIL_EXISTS_ERROR_KEY, showEmailExistsError)
            args.putBoolean(SHOW_ACTIVE_ACCOUNT_LABEL, showActiveAccountLabel)
            fromViewName?.let { args.putString(FROM_VIEW, it) }
            arguments = args
        }
    }

    @Inject
    lateinit var appEventsLogger: AppEventsLogger

    override val viewModelClass: Class<LoginFormViewModel> = LoginFormViewModel::class.java

    /**
     * Created with ViewModelProvider(this), so this view model is scoped to this fragment and not
     * to the host activity.
     */
    private val stocksViewModel: StocksViewModel by lazy {
        ViewModelProvider(this).get(StocksViewModel::class.java)
    }

    /**
     * Lazy, so the argument is read once, on first access in onLoginSuccessful.
     */
    private val fromView by lazy { arguments?.getString(FROM_VIEW) }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentLoginFormBinding.inflate(layoutInflater)

    /**
     * Observers are registered first, so view-state updates caused by the listeners below always
     * reach the UI.
     */
    override fun initUi() {
        initViewModel()
        // skipInitialValue drops the focus state emitted when the subscription starts. Validation
        // therefore runs only on a real focus change, with the current text and the new focus
        // flag.
        binding.emailInput
            .focusChanges()
            .skipInitialValue()
            .subscribe { viewModel.invalidateUserName(binding.emailInput.getTypedValue(), it) }
        binding.passwordInput
            .focusChanges()
            .skipInitialValue()
            .subscribe { viewModel.invalidatePassword(binding.passwordInput.getTypedValue(), it) }
        // Every editor action event submits the form, whatever its action id; no filter is
        // applied.
        binding.passwordInput
            .editorActionEvents()
            .subscribe { viewModel.submitLogin(loginData()) }
        // The previous error is hidden on a button click. On the keyboard path the error is hidden
        // only when the view model emits Loading.
        binding.confirmButton.setOnClickListener {
            viewModel.submitLogin(loginData())
            binding.errorMessageLabel.visibility = View.GONE
        }
        binding.forgotPasswordButton.setOnClickListener {
            InitResetPasswordBottomDialog().show(childFragmentManager, "InitResetPasswordBottomDialog")
        }
        // The key is removed after use, so a later initUi in this fragment, such as after the view
        // is recreated, does not show or announce the error again.
        if (arguments?.getBoolean(SHOW_EMAIL_EXISTS_ERROR_KEY, false) == true) {
            arguments?.remove(SHOW_EMAIL_EXISTS_ERROR_KEY)
            binding.errorMessageLabel.setText(R.string.error_email_exists)
            binding.errorMessageLabel.show()
            context?.sendAccessibilityMessage(R.string.error_email_exists)
        }
        // If the flag was never set or has already been removed, the label is hidden explicitly,
        // so its default visibility in the layout does not matter.
        if (arguments?.getBoolean(SHOW_ACTIVE_ACCOUNT_LABEL, false) == true) {
            arguments?.remove(SHOW_ACTIVE_ACCOUNT_LABEL)
            binding.activeAccountLabel.show()
        } else {
            binding.activeAccountLabel.hide()
        }
        hideKeyboard()
    }

    /**
     * The popup needs the activity's preferences helper, so it is built once the activity exists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        showLastLoggedUserName()
    }

    private fun showLastLoggedUserName() {
        // If the activity is not a RalmetraBaseActivityV6, the username is null and no popup is
        // shown.
        val username = (requireActivity() as? RalmetraBaseActivityV6<*>)?.preferencesHelper?.email

        // A null or empty stored email means no popup is created at all.
        if (username.isNullOrEmpty()) {
            return
        }

        val fakeSuggestions = listOf(username)
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.menu_item_view_holder,
            R.id.navigation_menu_item_name,
            fakeSuggestions
        )

        val popup = ListPopupWindow(requireContext())
        // Dismisses the popup when the fragment's view is destroyed, so the window does not
        // outlive the anchor view it is attached to.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) popup.dismiss()
        })
        popup.anchorView = binding.emailInput
        popup.setAdapter(adapter)
        // Picking the row copies the email into the field and closes the popup; a null item does
        // nothing.
        popup.setOnItemClickListener { _, _, position, _ ->
            adapter.getItem(position)?.let {
                binding.emailInput.setText(it)
                popup.dismiss()
            }
        }

        // The popup is shown only after the email field has been laid out, so the anchor has a
        // position. The listener removes itself, so the popup appears at most once per call.
        binding.emailInput.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.emailInput.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    popup.show()
                }
            }
        )
    }

    private fun initViewModel() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. A null error
        // message is shown as an empty label.
        viewModel.observeViewState.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is LoginFormViewModel.ViewState.Loading -> showLoading()
                is LoginFormViewModel.ViewState.Error -> showError(viewState.errorMessage.orEmpty())
                is LoginFormViewModel.ViewState.Success -> onLoginSuccessful()
            }
        }
        // Idle and Valid both clear the field error. Only Invalid sets the message from its string
        // resource.
        viewModel.observeUserNameValidation.observe(viewLifecycleOwner) { validationResult ->
            when (validationResult) {
                is LoginFormViewModel.InputValidationResult.Idle,
                is LoginFormViewModel.InputValidationResult.Valid -> binding.emailInputLayout.error =
                    null
                is LoginFormViewModel.InputValidationResult.Invalid -> binding.emailInputLayout.error =
                    getString(validationResult.messageResId)
            }
        }
        viewModel.observePasswordValidation.observe(viewLifecycleOwner) { validationResult ->
            when (validationResult) {
                is LoginFormViewModel.InputValidationResult.Idle,
                is LoginFormViewModel.InputValidationResult.Valid -> binding.passwordInputLayout.error =
                    null
                is LoginFormViewModel.InputValidationResult.Invalid -> binding.passwordInputLayout.error =
                    getString(validationResult.messageResId)
            }
        }
    }

    /**
     * The confirm button stays hidden until showError makes it visible again, so it cannot be
     * pressed while a request is in progress.
     */
    private fun showLoading() {
        binding.errorMessageLabel.visibility = View.GONE
        binding.loading.visibility = View.VISIBLE
        binding.confirmButton.visibility = View.GONE
        hideKeyboard()
    }

    /**
     * Hides the keyboard that is open now and also sets the window's soft-input mode so it stays
     * hidden. Without a context only the second step runs, and a missing view passes a null window
     * token.
     */
    private fun hideKeyboard() {
        context?.let {
            (it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view?.windowToken, 0)
        }
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    /**
     * Reverses showLoading: the spinner is hidden and the confirm button is shown again beside the
     * message.
     */
    private fun showError(errorMessage: String) {
        binding.loading.visibility = View.GONE
        binding.confirmButton.visibility = View.VISIBLE
        binding.errorMessageLabel.text = errorMessage
        binding.errorMessageLabel.visibility = View.VISIBLE
    }

    /**
     * The analytics event is logged only when the host is a RalmetraBaseActivityV6. The
     * accessibility announcement and the later steps run in every case.
     */
    private fun onLoginSuccessful() {
        (requireActivity() as? RalmetraBaseActivityV6<*>)?.firebaseAnalytics?.logEvent(
            LoginFirebaseEvents.Companion.Login(fromView ?: "App")
        )
        context?.sendAccessibilityMessage(R.string.content_description_user_login_success)
        stocksViewModel.balanceDbAfterLogin()
        startServices()
    }

    /**
     * Skipped entirely when the fragment has no context. Otherwise the registration service is
     * started and the login job is scheduled.
     */
    private fun startServices() {
        context?.run {
            startService(SendRegIdService.prepareIntent(this))
            LoginWorker.scheduleJob()
        }
    }

    /**
     * Builds LoginData from the raw text of both fields, with no trimming or null check.
     */
    private fun loginData() =
        LoginData(binding.emailInput.text.toString(), binding.passwordInput.text.toString())
}
