/*
 * Hosts the multi-step registration flow and turns RegistrationViewModel state into UI. The step
 * LiveData swaps the fragment in fragment_container and moves the progress bar. The state LiveData
 * shows the loading overlay, handles errors and an existing email, and advances after a successful
 * registration. Both the toolbar home button and the system back press go to viewModel.goBack, so
 * navigation is driven by the view model rather than a fragment back stack.
 */
package pl.com.ralmetra.centauros.registration

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hideKeyboard
import pl.com.ralmetra.centauros.basic.extensions.sendAccessibilityMessage
import pl.com.ralmetra.centauros.basic.extensions.startActivityWithTransition
import pl.com.ralmetra.centauros.databinding.ActivityRegistrationBinding
import pl.com.ralmetra.centauros.login.LoginActivity
import pl.com.ralmetra.centauros.registration.activationlink.RegistrationActivationLinkFragment
import pl.com.ralmetra.centauros.registration.agreements.RegistrationAgreementsFragment
import pl.com.ralmetra.centauros.registration.email.RegistrationEmailFragment
import pl.com.ralmetra.centauros.registration.password.RegistrationPasswordFragment
import pl.com.ralmetra.centauros.utils.EventObserver
import pl.com.ralmetra.centauros.utils.SlideUpTransitionUtils

@AndroidEntryPoint
class RegistrationActivity : Hilt_RegistrationActivity<RegistrationViewModel, ActivityRegistrationBinding>() {

    override val analyticsName: String = "Rejestracja"
    override val viewModelClass: Class<RegistrationViewModel> = RegistrationViewModel::class.java
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityRegistrationBinding {
        return ActivityRegistrationBinding.inflate(inflater, container, false)
    }

    /**
     * This is null when the activity was started without a FROM_VIEW extra. The sign-up event then
     * falls back to "App".
     */
    private val fromView by lazy {
        intent.getStringExtra(FROM_VIEW)
    }

    /**
     * Makes sure that UserRegistered advances the flow and logs the sign-up event only once, even
     * if the state is delivered again. It is saved in onSaveInstanceState and restored before
     * super.onCreate, so it survives recreation.
     */
    private var userRegisteredHandled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        userRegisteredHandled = savedInstanceState?.getBoolean(USER_REGISTERED_HANDLED) ?: false
        super.onCreate(savedInstanceState)
        // System back presses go to the view model the same way as the toolbar home button.
        this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.goBack()
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(USER_REGISTERED_HANDLED, userRegisteredHandled)
    }

    override fun activityCrated() {
        runEnterTransition()
        setupToolbar()
        initViewModel()
        // With five steps, the max is 4, which matches ACTIVATION_LINK_STEP's stepNumber. The bar
        // is then full on the last step.
        binding.stepProgress.max = RegistrationStep.entries.size - 1
        hideKeyboard()
    }

    private fun runEnterTransition() {
        val transition = SlideUpTransitionUtils.slideUpTransition(
            listOf(R.id.confirmButton)
        )
        window.enterTransition = transition
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back)
        }
    }

    /**
     * Used on the activation link step, where going back is no longer offered. The close menu item
     * can still finish the activity.
     */
    private fun hideToolbarBackButton() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setHomeButtonEnabled(false)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> viewModel.goBack()
            // Close finishes the activity at once, without going through the view model.
            R.id.close_screen -> {
                finish()
            }

            else -> return false
        }
        return true
    }

    private fun initViewModel() {
        // FINISH_STEP finishes the activity, and every other step replaces the current fragment.
        // The progress bar is updated after the when block for every step.
        viewModel.observeRegistrationStep.observe(this) { step ->
            when (step) {
                RegistrationStep.FINISH_STEP -> finish()
                RegistrationStep.EMAIL_STEP -> openFragment(RegistrationEmailFragment.start())
                RegistrationStep.PASSWORD_STEP -> openFragment(RegistrationPasswordFragment.start())
                RegistrationStep.AGREEMENTS_STEP -> openFragment(RegistrationAgreementsFragment.start())
                RegistrationStep.ACTIVATION_LINK_STEP -> {
                    this.sendAccessibilityMessage(R.string.content_description_user_account_created)
                    openFragment(RegistrationActivationLinkFragment.start())
                    hideToolbarBackButton()
                }
            }
            changeRegistrationProgress(step)
        }

        viewModel.observeRegistrationState.observe(this) {
            when (it) {
                RegistrationViewModel.RegistrationState.Loading -> {
                    // The flag is reset at the start of a new attempt, so the next UserRegistered
                    // is handled again.
                    userRegisteredHandled = false
                    showLoading()
                }
                is RegistrationViewModel.RegistrationState.EmailExistsError -> emailExists()
                is RegistrationViewModel.RegistrationState.Error -> showError(it.errorMessage)
                RegistrationViewModel.RegistrationState.UserRegistered -> {
                    binding.registrationLoading.visibility = View.GONE
                    // The loading overlay is always hidden, but goNext and the analytics event run
                    // only the first time this state is seen.
                    if (!userRegisteredHandled) {
                        userRegisteredHandled = true
                        viewModel.goNext()
                        firebaseAnalytics.logEvent(RegisterFirebaseEvents.Companion.SignUp(fromView ?: "App"))
                    }
                }
            }
        }

        viewModel.observeErrorMessageEvent.observe(
            this,
            EventObserver {
                // Each error message event is shown as a negative snackbar.
                TSnackBarHelper.showNegative(snackBarBaseView(), it)
            }
        )
    }

    /**
     * The fragment is replaced without addToBackStack, so stepping back depends on the view model
     * emitting the earlier step.
     */
    private fun openFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    private fun changeRegistrationProgress(registrationStep: RegistrationStep) {
        binding.stepProgress.progress = registrationStep.stepNumber
    }

    private fun showLoading() {
        hideKeyboard()
        binding.registrationLoading.visibility = View.VISIBLE
    }

    private fun emailExists() {
        // When the email is already registered, the login screen is opened and this activity is
        // closed.
        LoginActivity.startActivity(this, true)
        finish()
    }

    private fun showError(errorMessage: String?) {
        binding.registrationLoading.visibility = View.GONE
        // If the error has no message, the generic registration error string is shown instead.
        TSnackBarHelper.showNegative(snackBarBaseView(), errorMessage ?: getString(R.string.error_registration))
    }


    companion object {
        private const val FROM_VIEW = "FROM_VIEW"
        private const val USER_REGISTERED_HANDLED = "USER_REGISTERED_HANDLED"

        /**
         * The FROM_VIEW extra is added only when a value is given, which leaves fromView null
         * otherwise.
         */
        fun prepareIntent(context: Context, fromView: String? = null): Intent {
            return Intent(context, RegistrationActivity::class.java).apply {
                if (fromView != null) {
                    putExtra(FROM_VIEW, fromView)
                }
            }
        }

        fun startActivity(activity: Activity, fromView: String? = null) {
            activity.startActivityWithTransition(prepareIntent(activity, fromView), options(activity))
        }

        /**
         * A scene transition bundle is needed for the window enterTransition set in
         * runEnterTransition to run.
         */
        fun options(activity: Activity): Bundle =
            ActivityOptions.makeSceneTransitionAnimation(
                activity
            ).toBundle()
    }
}
