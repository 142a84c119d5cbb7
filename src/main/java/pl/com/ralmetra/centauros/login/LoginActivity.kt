/*
 * Hosts the login screen. It reads launch flags and a reset token from the intent, removes them,
 * then shows the login form fragment and, when asked, a reset-password dialog. An
 * account-activation deep link is passed to the view model, and the observed activation state
 * drives a loading indicator and a success dialog. While the activity is resumed, a non-exported
 * receiver waits for the login-data-loaded action. It then either returns RESULT_OK to the caller
 * or opens the dashboard, in a fresh task when the login followed an activation.
 */
package pl.com.ralmetra.centauros.login

import android.app.Activity
import android.app.ActivityOptions
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.FacebookAnalyticsBundle
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.startActivityWithTransition
import pl.com.ralmetra.centauros.dashboard.presentation.main.createDashboardIntent
import pl.com.ralmetra.centauros.databinding.ActivityLoginBinding
import pl.com.ralmetra.centauros.login.fragments.LoginFormFragment
import pl.com.ralmetra.centauros.profile.dialog.AccountActivatedDialog
import pl.com.ralmetra.centauros.resetpassword.ResetPasswordBottomDialog
import pl.com.ralmetra.centauros.utils.SlideUpTransitionUtils
import timber.log.Timber

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<LoginViewModel, ActivityLoginBinding>() {

    override val analyticsName = "Logowanie"
    override val viewModelClass = LoginViewModel::class.java

    /**
     * Read on first access; it is null when the caller passed no FROM_VIEW extra, and is then
     * handed to the form fragment as null.
     */
    private val fromView: String? by lazy { intent.getStringExtra(FROM_VIEW) }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityLoginBinding = ActivityLoginBinding.inflate(inflater)

    override fun snackBarBaseView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so vector drawables referenced from resources can be
        // inflated while the layout is built.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        super.onCreate(savedInstanceState)
        // Back always finishes the activity instead of popping fragments.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }

        })
    }

    /**
     * handleDeepLink runs after initViewModel, so the activation observer is already attached when
     * activateAccount starts.
     */
    override fun activityCrated() {
        setupToolbar()
        runEnterTransition()
        initViewModel()
        handleDeepLink()

        val showEmailExistsError: Boolean = intent.getBooleanExtra(
            SHOW_EMAIL_EXISTS_ERROR_KEY, false
        )

        val showActiveAccountLabel: Boolean = intent.getBooleanExtra(
            SHOW_ACTIVE_ACCOUNT_LABEL, false
        )

        val showResetPasswordDialog: Boolean = intent.getBooleanExtra(
            SHOW_RESET_PASSWORD_DIALOG, false
        )

        val token = intent.getStringExtra(RESET_PASSWORD_TOKEN)

        // Cleared after reading, so later reads of this intent no longer see them.
        intent.run {
            removeExtra(SHOW_EMAIL_EXISTS_ERROR_KEY)
            removeExtra(SHOW_ACTIVE_ACCOUNT_LABEL)
            removeExtra(SHOW_RESET_PASSWORD_DIALOG)
            removeExtra(RESET_PASSWORD_TOKEN)
        }

        changeFragment(
            LoginFormFragment.start(
                showEmailExistsError,
                showActiveAccountLabel,
                fromView
            ), addToBackStack = false, analyticsName = "logowanie"
        )

        // The flag alone is not enough: with it true but a null or empty token, no dialog is
        // shown.
        if (showResetPasswordDialog && !token.isNullOrEmpty()) {
            ResetPasswordBottomDialog().apply {
                onFail = { message -> TSnackBarHelper.showNegative(binding.root, message) }
                this.token = extractTokenFromUrl(token)
            }.show(supportFragmentManager, "ResetPasswordBottomDialog")
        }
    }

    /**
     * Accepts a full URL or a bare token. Example: for ...?token=a%2Bb, getQueryParameter already
     * decodes the value to a+b. URLDecoder decodes again to a b, and the replace restores a+b.
     * Without a token parameter, the whole string is decoded the same way.
     */
    private fun extractTokenFromUrl(url: String): String {
        val token = Uri.parse(url).getQueryParameter("token")
        val decodedToken = URLDecoder.decode(token ?: url, StandardCharsets.UTF_8.name())
        // URL decoding turns '+' into spaces, so restore them
        return decodedToken.replace(" ", "+")
    }

    /**
     * Only the confirm and forgot-password buttons slide up when the window enters.
     */
    private fun runEnterTransition() {
        val viewIds = listOf(
            R.id.confirmButton,
            R.id.forgotPasswordButton
        )
        window.enterTransition = SlideUpTransitionUtils.slideUpTransition(viewIds)
    }

    /**
     * The receiver is registered only between onResume and onPause. RECEIVER_NOT_EXPORTED keeps
     * other apps from delivering this action to it.
     */
    override fun onResume() {
        super.onResume()
        registerReceiver(
            receiver,
            IntentFilter("actionLoginDataLoaded"),
            Context.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onPause() {
        // unregisterReceiver throws when the receiver is not registered; the failure is only
        // logged.
        try {
            unregisterReceiver(receiver)
        } catch (e: Exception) {
            Timber.e(e, "Error when unregister receiver")
        }
        super.onPause()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close)
        }
    }

    /**
     * Only the Loading state shows the indicator, and every other state hides it. AccountActivated
     * also opens the success dialog.
     */
    private fun initViewModel() {
        viewModel.observeAccountActivation.observe(
            this
        ) { state: LoginViewModel.AccountActivationState ->
            binding.loginLoading.isVisible = state == LoginViewModel.AccountActivationState.Loading

            if (state is LoginViewModel.AccountActivationState.AccountActivated) {
                showActivationSuccessScreen()
            }
        }
    }

    /**
     * Example: for a link ending in /aktywacja-konta?token=abc, encodedQuery is token=abc, and
     * removing the prefix leaves abc, still percent-encoded. Every occurrence of token= is
     * removed, not just the first. A link without a query gives a null token, and nothing happens.
     */
    private fun handleDeepLink() {
        intent.data?.apply {
            val token = this.encodedQuery?.replace(
                DEEP_LINK_TOKEN_QUERY, ""
            )
            if (token != null && this.lastPathSegment == DEEP_LINK_ACCOUNT_ACTIVATION_PATH) {
                viewModel.activateAccount(token)
                viewModel.isAccountActivation = true
            }
        }
    }

    private fun showActivationSuccessScreen() =
        AccountActivatedDialog().show(supportFragmentManager, "DIALOG")


    /**
     * Runs when login data is loaded. It calls broadcastHelper.loginChange(true, false) and
     * refreshes the dashboard greeting. A caller that launched with ARG_LOGIN_REQUIRED gets
     * RESULT_OK; otherwise the dashboard opens. Any exception is logged and swallowed, so the
     * activity then stays open.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                broadcastHelper.loginChange(true, false)
                viewModel.refreshDashboardWelcomeMessage()

                // Only the key's presence is checked, so an extra holding false still counts as
                // login required.
                val loginRequired = this@LoginActivity.intent?.extras?.containsKey(
                    "ARG_LOGIN_REQUIRED"
                ) ?: false

                if (loginRequired) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else openMainActivity()
            } catch (e: Exception) {
                Timber.e(e, "Cannot receive broadcast Login Data Loaded")
            }
        }
    }

    private fun openMainActivity() {
        appEventsLogger.logEvent("login", FacebookAnalyticsBundle.custom_event_name_completed_login())
        // After an activation deep link the dashboard replaces the whole task; otherwise it is
        // brought forward over the existing stack.
        if (viewModel.isAccountActivation) openDashboardOnClearTask()
        else openDashboard()
    }

    private fun openDashboard() {
        val intent = createDashboardIntent(this)
        with(intent) {
            // If the dashboard is already in the stack, the activities above it, including this
            // one, are cleared.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivityWithResultOk(this)
        }
        finish()
    }

    private fun openDashboardOnClearTask() {
        val intent = createDashboardIntent(this)
        with(intent) {
            // A new, cleared task plus finishAffinity means Back from the dashboard cannot return
            // to login. The extra tells the dashboard it follows an activation.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra(IS_ACCOUNT_ACTIVATION, true)
            startActivityWithResultOk(this)
        }
        finishAffinity()
    }

    /**
     * setResult comes before every finish call that follows, so a caller waiting for a result
     * receives RESULT_OK.
     */
    private fun startActivityWithResultOk(intent: Intent) {
        startActivity(intent)
        setResult(RESULT_OK)
    }

    companion object {

        private const val DEEP_LINK_ACCOUNT_ACTIVATION_PATH = "aktywacja-konta"

        private const val DEEP_LINK_TOKEN_QUERY = "token="

        const val IS_ACCOUNT_ACTIVATION = "IS_ACCOUNT_ACTIVATION"

        private const val SHOW_EMAIL_EXISTS_ERROR_KEY = "SHOW_EMAIL_EXISTS_ERROR_KEY"
        private const val SHOW_ACTIVE_ACCOUNT_LABEL = "SHOW_ACTIVE_ACCOUNT_LABEL"
        private const val SHOW_RESET_PASSWORD_DIALOG = "SHOW_RESET_PASSWORD_DIALOG"
        private const val RESET_PASSWORD_TOKEN = "LOGIN_TOKEN"
        private const val FROM_VIEW = "FROM_VIEW"

        /**
         * Starts the screen with a scene transition. loginToken is stored under the LOGIN_TOKEN
         * key and is later parsed by extractTokenFromUrl.
         */
        fun startActivity(
            activity: Activity,
            showEmailExistsError: Boolean = false,
            showActiveAccountLabel: Boolean = false,
            showResetPasswordDialog: Boolean = false,
            loginToken: String? = null,
            fromView: String? = null
        ) {
            activity.startActivityWithTransition(
                prepareIntent(
                    context = activity,
                    showEmailExistsError = showEmailExistsError,
                    showActiveAccountLabel = showActiveAccountLabel,
                    showResetPasswordDialog = showResetPasswordDialog,
                    resetPasswordToken = loginToken,
                    fromView = fromView
                ),
                options(activity)
            )
        }

        /**
         * The three flags and the token are always put, the token even when null. FROM_VIEW is
         * added only when non-null.
         */
        fun prepareIntent(
            context: Context,
            showEmailExistsError: Boolean = false,
            showActiveAccountLabel: Boolean = false,
            showResetPasswordDialog: Boolean = false,
            resetPasswordToken: String? = null,
            fromView: String? = null
        ): Intent =
            Intent(context, LoginActivity::class.java).apply {
                putExtra(SHOW_EMAIL_EXISTS_ERROR_KEY, showEmailExistsError)
                putExtra(SHOW_ACTIVE_ACCOUNT_LABEL, showActiveAccountLabel)
                putExtra(SHOW_RESET_PASSWORD_DIALOG, showResetPasswordDialog)
                putExtra(RESET_PASSWORD_TOKEN, resetPasswordToken)
                fromView?.let { putExtra(FROM_VIEW, it) }
            }

        fun options(activity: Activity): Bundle = ActivityOptions.makeSceneTransitionAnimation(
            activity
        ).toBundle()
    }
}
