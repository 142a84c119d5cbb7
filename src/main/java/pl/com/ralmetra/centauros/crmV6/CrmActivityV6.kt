/*
 * Runs a multi-step registration flow whose current step, data and state live in CrmViewModel, and
 * turns each change into screen changes. For each step it swaps a fragment into the container,
 * except phone verification, which opens as a dialog, and the finish step, which closes the
 * activity. Toolbar up, back press and the close menu all go through the view model, so it decides
 * which step comes next. The observers are attached only after a 700 ms delay, while the loyalty
 * profile starts loading at once. A broadcast receiver, registered only while resumed, moves on
 * from the agreements step when login data arrives.
 */
package pl.com.ralmetra.centauros.crmV6

import android.app.Activity
import android.app.ActivityOptions
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hideKeyboard
import pl.com.ralmetra.centauros.basic.extensions.startActivityWithTransition
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.crmV6.CrmViewModel.CrmState.AlreadyInNCRM
import pl.com.ralmetra.centauros.crmV6.CrmViewModel.CrmState.Error
import pl.com.ralmetra.centauros.crmV6.CrmViewModel.CrmState.Idle
import pl.com.ralmetra.centauros.crmV6.CrmViewModel.CrmState.Loading
import pl.com.ralmetra.centauros.crmV6.CrmViewModel.CrmState.Unauthorized
import pl.com.ralmetra.centauros.crmV6.CrmViewModel.CrmState.UserRegistered
import pl.com.ralmetra.centauros.crmV6.agreements.CrmAgreementsFragment
import pl.com.ralmetra.centauros.crmV6.birthdate.CrmBirthDateFragment
import pl.com.ralmetra.centauros.crmV6.domain.CrmStep.AGREEMENTS_STEP
import pl.com.ralmetra.centauros.crmV6.domain.CrmStep.BIRTH_DATE_STEP
import pl.com.ralmetra.centauros.crmV6.domain.CrmStep.FINISH_STEP
import pl.com.ralmetra.centauros.crmV6.domain.CrmStep.GENDER_STEP
import pl.com.ralmetra.centauros.crmV6.domain.CrmStep.NAME_STEP
import pl.com.ralmetra.centauros.crmV6.domain.CrmStep.PHONE_NUMBER_STEP
import pl.com.ralmetra.centauros.crmV6.domain.CrmStep.PHONE_VERIFICATION_STEP
import pl.com.ralmetra.centauros.crmV6.domain.CrmStep.SUMMARY_STEP
import pl.com.ralmetra.centauros.crmV6.domain.CrmStep.WELCOME_STEP
import pl.com.ralmetra.centauros.crmV6.gender.CrmGenderFragment
import pl.com.ralmetra.centauros.crmV6.name.CrmNameFragment
import pl.com.ralmetra.centauros.crmV6.phone.CrmPhoneNumberFragment
import pl.com.ralmetra.centauros.crmV6.summary.CrmSummaryFragment
import pl.com.ralmetra.centauros.crmV6.welcome.CrmWelcomeFragment
import pl.com.ralmetra.centauros.databinding.ActivityCrmBinding
import pl.com.ralmetra.centauros.loginrequired.crm.CrmLoginRequiredActivity
import pl.com.ralmetra.centauros.phoneVerification.PhoneVerificationDialogFragment
import pl.com.ralmetra.centauros.phoneVerification.PhoneVerificationDialogFragment.Companion.PhoneVerificationViewType
import pl.com.ralmetra.centauros.profile.LoginWorker
import pl.com.ralmetra.centauros.ralmetraClub.RalmetraClubActivityV6
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import pl.com.ralmetra.centauros.utils.EventObserver
import pl.com.ralmetra.centauros.utils.SlideUpTransitionUtils
import timber.log.Timber

@AndroidEntryPoint
class CrmActivityV6: Hilt_CrmActivityV6<CrmViewModel>() {

    companion object {

        /**
         * Builds the launch intent: standalone registration defaults to true and the welcome view
         * to false. Both extras are read back later, by showWelcomeView and by the summary step.
         */
        fun prepareIntent(context: Context,
                          isStandaloneRegistration: Boolean = true,
                          showWelcomeView: Boolean = false,
                          dashboardCardId: String? = null): Intent {

            return Intent(context, CrmActivityV6::class.java).apply {
                putExtra(IS_STANDALONE_REGISTRATION, isStandaloneRegistration)
                putExtra(SHOW_WELCOME_VIEW, showWelcomeView)
                putExtra("DASHBOARD_CARD_ID", dashboardCardId)
            }
        }

        /**
         * The showSummary argument is stored as the IS_STANDALONE_REGISTRATION extra, which is the
         * value the summary fragment later receives.
         */
        fun startActivity(activity: Activity,
                          showSummary: Boolean = true,
                          showWelcomeView: Boolean = false,
                          dashboardCardId: String? = null) {
            activity.startActivityWithTransition(
                prepareIntent(activity, showSummary, showWelcomeView, dashboardCardId),
                options(activity))
        }

        /**
         * The !! makes a null bundle from toBundle throw a NullPointerException instead of
         * returning null.
         */
        fun options(activity: Activity): Bundle =
            ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()!!
    }
    @LayoutRes
    override var layoutId: Int = 0
    override val analyticsName: String = "Rejestracja CRM"
    override val viewModelClass = CrmViewModel::class.java
    override fun snackBarBaseView(): View = binding.rootView
    /**
     * Read once from the launching intent on first access, and false when the extra is missing.
     */
    private val showWelcomeView: Boolean by lazy {
        intent.getBooleanExtra(SHOW_WELCOME_VIEW, false)
    }

    /**
     * Lazy, so the layout is inflated on first access; onCreate makes that happen before
     * super.onCreate.
     */
    val binding: ActivityCrmBinding by lazy {
        ActivityCrmBinding.inflate(layoutInflater)
    }

    /**
     * The content view is set before super.onCreate, so the binding's views, such as the toolbar
     * and rootView, already exist when super.onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    /**
     * The welcome flag is handed to the view model before any observer is attached. The 700 ms
     * delay suspends on the main dispatcher without blocking it. Observers attached afterwards
     * still receive the latest LiveData value, so a step set during the delay is not lost.
     */
    override fun activityCrated() {
        runEnterTransition()
        setupToolbar()
        viewModel.showWelcomeView = showWelcomeView
        CoroutineScope(Dispatchers.Main).launch {
            delay(700)
            initViewModel()
        }
        viewModel.loadLoyaltyProfile()
    }

    private fun runEnterTransition() {
        // If no confirm button is in the view tree, the two gender option buttons slide up instead
        // of it.
        val elements = when(findViewById<View?>(R.id.confirmButton) == null) {
            true  -> listOf(R.id.femaleOptionButton, R.id.maleOptionButton)
            false -> listOf(R.id.confirmButton)
        }
        window.enterTransition = SlideUpTransitionUtils.slideUpTransition(elements)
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
     * Called only when the summary step opens, so the up arrow is hidden from that step onward.
     */
    private fun hideToolbarBackButton() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setHomeButtonEnabled(false)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        return true
    }

    /**
     * Up behaves like back, through goBack. Close on the summary step asks the view model to
     * finish the process; on any other step it cancels and closes at once. Returning false for
     * unknown items lets other menu handlers process them.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> viewModel.goBack()
            R.id.close_screen -> when(viewModel.observeCrmStep.value?.currentStep) {
                SUMMARY_STEP -> viewModel.finishProcess()
                else -> {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
            else -> return false
        }
        return true
    }

    /**
     * super is never called here, so back never closes the activity directly; it only moves the
     * view model's step.
     */
    override fun onBackPressed() {
        viewModel.goBack()
    }

    private fun initViewModel() {

        // Every step emission also updates the progress bar after the when, including the finish
        // and phone verification steps.
        viewModel.observeCrmStep.observe(this) {
            when (it.currentStep) {

                NAME_STEP              -> openFragment(CrmNameFragment.start()).run { IxleraHelper.screenView(this@CrmActivityV6, "Rejestracja CRM - Imię") }
                GENDER_STEP            -> openFragment(CrmGenderFragment.start()).run { IxleraHelper.screenView(this@CrmActivityV6, "Rejestracja CRM - Płeć") }
                BIRTH_DATE_STEP        -> openFragment(CrmBirthDateFragment.start()).run { IxleraHelper.screenView(this@CrmActivityV6, "Rejestracja CRM - Data urodzenia") }
                PHONE_NUMBER_STEP      -> openFragment(CrmPhoneNumberFragment.start()).run { IxleraHelper.screenView(this@CrmActivityV6, "Rejestracja CRM - Numer telefonu") }
                AGREEMENTS_STEP        -> openFragment(CrmAgreementsFragment.start()).run { IxleraHelper.screenView(this@CrmActivityV6, "Rejestracja CRM - Zgody") }
                // The summary fragment gets the standalone flag, which defaults to true when the
                // extra is absent.
                SUMMARY_STEP           -> openFragment(CrmSummaryFragment.start(intent.getBooleanExtra(IS_STANDALONE_REGISTRATION, true)))
                    .run { hideToolbarBackButton(); IxleraHelper.screenView(this@CrmActivityV6, "Rejestracja CRM - Podsumowanie") }
                WELCOME_STEP           -> openFragment(CrmWelcomeFragment.start()).run { IxleraHelper.screenView(this@CrmActivityV6, "Rejestracja CRM - Zachęta") }
                FINISH_STEP -> {
                    IxleraHelper.screenView(this, "Rejestracja CRM - Gratulacje")
                    // Even on a completed flow the result is RESULT_CANCELED; only the
                    // finish-option event returns RESULT_OK.
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
                // The dialog opens over the current fragment instead of replacing it, and the
                // phone number passed in may be null if no data has been emitted yet.
                PHONE_VERIFICATION_STEP ->  {

                    val currentPhoneNumber = viewModel.observeCrmData.value?.phoneNumber

                    val phoneNumberVerificationDialogFragment = PhoneVerificationDialogFragment.newInstance(
                        currentPhoneNumber,
                        PhoneVerificationViewType.ENTER_CODE.ordinal,
                        true
                    )

                    phoneNumberVerificationDialogFragment.goToProfileVisible = false
                    // On success, the token is stored before goNext so the next step can use it.
                    // On failure, the flow steps back and the dialog is dismissed.
                    phoneNumberVerificationDialogFragment.onFinish = { success, data ->

                        if(success) {
                            viewModel.setPhoneToken(data)
                            viewModel.goNext()
                        } else {
                            viewModel.goBack()
                            phoneNumberVerificationDialogFragment.dismiss()
                        }
                    }

                    phoneNumberVerificationDialogFragment.show(supportFragmentManager, "PhoneVerificationDialogFragment")
                }
            }
            binding.stepProgress.setProgress(it.currentStepProgress)
        }

        viewModel.observeCrmData
            .observe(this) {
                // The progress maximum follows stepsCount from the crm data, while the current
                // position comes from the step observer.
                binding.stepProgress.setMax(it.stepsCount)
            }

        viewModel.observeCrmState
            .observe(this) {
                when (it) {
                    Idle -> binding.crmLoading.isVisible = false
                    // Loading hides the keyboard and shows the overlay; Idle and Error hide it
                    // again.
                    Loading -> showLoading()
                    is Error -> showError(it.errorMessage)
                    UserRegistered -> crmRegistered()
                    // An unauthorized state sends the user to the login-required screen and closes
                    // this flow.
                    Unauthorized -> {
                        CrmLoginRequiredActivity.startActivity(this)
                        finish()
                    }
                    AlreadyInNCRM -> showErrorUserIsRegistered()
                }
            }

        // The chosen finish option id goes back under FINISH_OPTION_KEY with RESULT_OK.
        viewModel.observeFinishOptionEvent.observe(this, EventObserver {
            Intent().apply {
                putExtra(FINISH_OPTION_KEY, it.finishOptionId)
                setResult(Activity.RESULT_OK, this)
            }
            finish()
        })
    }

    /**
     * finish runs before the club screen is launched for result with request code 4321.
     */
    private fun showErrorUserIsRegistered() {
        binding.crmLoading.isVisible = false
        finish()
        RalmetraClubActivityV6.newIntent(this).also {
            startActivityForResult(it, 4321)
        }
    }

    /**
     * replace is used without a back stack, so system back never pops fragments; moving between
     * steps is done only by the step observer.
     */
    private fun openFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    private fun showLoading() {
        hideKeyboard()
        binding.crmLoading.isVisible = true
    }

    /**
     * Hides the loading overlay first, so the snackbar is not covered.
     */
    private fun showError(errorMessage: String) {
        binding.crmLoading.isVisible = false
        TSnackBarHelper.showNegative(snackBarBaseView(), errorMessage)
    }

    /**
     * Only schedules the login job; the loading overlay stays as it was until a later state or the
     * receiver hides it.
     */
    private fun crmRegistered() {
        LoginWorker.scheduleJob()
    }

    override fun onResume() {
        super.onResume()
        // Registered as not exported, and only between onResume and onPause, so broadcasts sent
        // while paused are missed.
        registerReceiver(receiver, IntentFilter("actionLoginDataLoaded"), Context.RECEIVER_NOT_EXPORTED)
    }

    override fun onPause() {
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered;
        // that case is logged instead of crashing.
        try {
            unregisterReceiver(receiver)
        } catch (e: java.lang.Exception) {
            Timber.e(e, "Error when unregister receiver")
        }
        super.onPause()
    }

    // Moves past the agreements step once the login data has been loaded.
    private val receiver = object: BroadcastReceiver() {
        // Broadcasts that arrive on any step other than agreements are ignored, and errors while
        // handling one are only logged.
        override fun onReceive(context: Context, intent: Intent) {
            try {
                if(viewModel.observeCrmStep.value?.currentStep == AGREEMENTS_STEP) {
                    binding.crmLoading.isVisible = false
                    viewModel.goNext()
                }
            } catch (e: Exception) {
                Timber.e(e, "Cannot receive broadcast Login Data Loaded")
            }
        }
    }
}
