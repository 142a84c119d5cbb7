/*
 * Runs a multi-step registration wizard. It puts one fragment into the container for each step the
 * view model reports, and closes the screen or forwards the user when the flow ends. On startup it
 * plays the slide-up enter transition, sets up the toolbar and asks the view model to load the
 * loyalty profile straight away. Only after a 700 ms delay does it read the SHOW_SUMMARY flag and
 * subscribe to the step, state, data and finish streams. Back and home both go to the view model's
 * goBack, so the step history lives in the view model and not in the fragment manager. Successful
 * endings set RESULT_OK and open the profile and ebook screens.
 */
package pl.com.ralmetra.centauros.rossne

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hideKeyboard
import pl.com.ralmetra.centauros.basic.extensions.startActivityWithTransition
import pl.com.ralmetra.centauros.databinding.ActivityRossneRegistrationBinding
import pl.com.ralmetra.centauros.loginrequired.rossne.RossneLoginRequiredActivity
import pl.com.ralmetra.centauros.profile.LoginWorker
import pl.com.ralmetra.centauros.rossne.agreements.RossneAgreementsFragment
import pl.com.ralmetra.centauros.rossne.anotherchild.RossneAnotherChildFragment
import pl.com.ralmetra.centauros.rossne.birthdate.RossneChildBirthDateFragment
import pl.com.ralmetra.centauros.rossne.childgender.RossneChildGenderFragment
import pl.com.ralmetra.centauros.rossne.childname.RossneChildNameFragment
import pl.com.ralmetra.centauros.rossne.domain.RossneStep
import pl.com.ralmetra.centauros.rossne.expectedchild.RossneExpectedChildFragment
import pl.com.ralmetra.centauros.rossne.parentselect.RossneParentSelectFragment
import pl.com.ralmetra.centauros.rossne.summary.RossneSummaryFragment
import pl.com.ralmetra.centauros.rossne2.RossneProfileActivity
import pl.com.ralmetra.centauros.utils.EventObserver
import pl.com.ralmetra.centauros.utils.SlideUpTransitionUtils

/**
 * Extra key written by prepareIntent and read in initViewModel.
 */
private const val SHOW_SUMMARY = "RossneRegistrationActivity:SHOW_SUMMARY"

@AndroidEntryPoint
class RossneRegistrationActivity: Hilt_RossneRegistrationActivity<RossneRegistrationViewModel, ActivityRossneRegistrationBinding>(){

    override val analyticsName: String = "Rossne rejestracja"

    override val viewModelClass
        get() = RossneRegistrationViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
            ActivityRossneRegistrationBinding.inflate(inflater, container, false)

    override fun snackBarBaseView(): View = binding.rootView

    override fun activityCrated() {
        runEnterTransition()
        setupToolbar()
        // loadLoyaltyProfile below is called before this block runs. Any step emitted in the
        // meantime reaches the UI only as the latest value of the LiveData-backed
        // observeCurrentStep once it is observed.
        CoroutineScope(Dispatchers.Main).launch {
            delay(700)
            initViewModel()
        }
        viewModel.loadLoyaltyProfile()
    }

    private fun runEnterTransition() {
        // These ids must exist in the entering layout, or the transition has no target for them.
        val viewsToAnimate = listOf(R.id.expectingChildButton, R.id.alreadyParentButton, R.id.parentExpectingChildButton)
        window.enterTransition = SlideUpTransitionUtils.slideUpTransition(viewsToAnimate)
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
     * Called only when the summary step opens, and nothing in this class turns the back arrow on
     * again.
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

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            viewModel.goBack()
            true
        }
        R.id.close_screen -> {
            // Closing from the summary counts as a completed flow and gets the RESULT_OK path.
            // Closing from any other step finishes without a result, so the caller sees Android's
            // default RESULT_CANCELED.
            val currentStep = viewModel.observeCurrentStep.value

            if(currentStep?.currentStep==RossneStep.SUMMARY_STEP){
                finishResultOk()
            } else {
                finish()
            }
            true
        }
        else -> false
    }

    /**
     * super is not called, so back never closes the activity directly. The view model decides, for
     * example by emitting FINISH_STEP.
     */
    override fun onBackPressed() {
        viewModel.goBack()
    }

    private fun initViewModel() {
        // Defaults to false when the extra is absent, while prepareIntent writes true unless told
        // otherwise.
        viewModel.setShowSummary(intent.getBooleanExtra(SHOW_SUMMARY, false))

        // Each emission replaces the container fragment. The progress bar is updated after the
        // when block for every step, including the two finishing ones.
        viewModel.observeCurrentStep.observe(this) {
            when (it.currentStep) {
                RossneStep.PARENT_SELECT_STEP -> openFragment(RossneParentSelectFragment.start())
                RossneStep.EXPECTED_CHILD_STEP -> openFragment(RossneExpectedChildFragment.start())
                RossneStep.CHILD_NAME_STEP -> openFragment(RossneChildNameFragment.start())
                RossneStep.CHILD_BIRTH_DATE_STEP -> openFragment(RossneChildBirthDateFragment.start())
                RossneStep.CHILD_GENDER_STEP -> openFragment(RossneChildGenderFragment.start())
                RossneStep.ANOTHER_CHILD_STEP -> openFragment(RossneAnotherChildFragment.start())
                RossneStep.AGREEMENTS_STEP -> openFragment(RossneAgreementsFragment.start())
                RossneStep.SUMMARY_STEP -> {
                    openFragment(RossneSummaryFragment.start())
                    hideToolbarBackButton()
                }
                // Plain finish with no result set, unlike FINISH_RESULT_OK_STEP below.
                RossneStep.FINISH_STEP -> finish()
                RossneStep.FINISH_RESULT_OK_STEP -> finishResultOk()
            }
            binding.stepProgress.setProgress(it.currentStepProgress)
        }

        // Idle and Error hide the loader, Loading shows it and hides the keyboard, and the
        // remaining states either advance the wizard or leave this screen.
        viewModel.observeRossneState.observe(this) {
            when (it) {
                RossneRegistrationViewModel.RossneState.Idle -> {
                    binding.crmLoading.visibility = View.GONE
                }
                RossneRegistrationViewModel.RossneState.Loading -> showLoading()
                is RossneRegistrationViewModel.RossneState.Error -> showError(it.errorMessage)
                // Hides the loader, schedules LoginWorker and then moves the wizard forward
                // through goNext.
                RossneRegistrationViewModel.RossneState.UserRegistered -> rossneRegistered()
                // Swaps to the login-required screen. finish removes this activity, so going back
                // from login does not return here.
                RossneRegistrationViewModel.RossneState.Unauthorized -> {
                    RossneLoginRequiredActivity.startActivity(this)
                    finish()
                }
                is RossneRegistrationViewModel.RossneState.AlreadyInRossne -> showErrorUserIsInRossne()
            }
        }

        // Sets the bar's maximum to the flow's step count, while the step observer sets the
        // current value.
        viewModel.observeRossneData.observe(this) {
            binding.stepProgress.max = it.stepsCount
        }

        viewModel.observeFinishEvent.observe(this, EventObserver{
            finishResultOk()
        })
    }

    /**
     * No addToBackStack, so the fragment manager keeps no history and each step simply overwrites
     * the last.
     */
    private fun openFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment).commit()
    }

    private fun showLoading() {
        hideKeyboard()
        binding.crmLoading.visibility = View.VISIBLE
    }

    /**
     * Shows the loader while this activity finishes, then opens the profile screen with request
     * code 1234 and the same card id and analytics name used in finishResultOk.
     */
    private fun showErrorUserIsInRossne(){
        showLoading()
        finish()
        val intent = RossneProfileActivity.prepareIntent(this, dashboardCardId = "Rossne rejestracja", screenName = analyticsName)
        startActivityForResult(intent, 1234)
    }

    private fun showError(errorMessage: String) {
        binding.crmLoading.visibility = View.GONE
        TSnackBarHelper.showNegative(snackBarBaseView(), errorMessage)
    }

    private fun rossneRegistered(){
        binding.crmLoading.visibility = View.GONE
        LoginWorker.scheduleJob()
        viewModel.goNext()
    }

    /**
     * startActivities places the last intent on top. The user sees the ebook first, and pressing
     * back from it lands on the profile.
     */
    private fun finishResultOk() {
        setResult(Activity.RESULT_OK, Intent())
        finish()
        val intentArray = mutableListOf<Intent>()
        intentArray.add(RossneProfileActivity.prepareIntent(this, dashboardCardId = "Rossne rejestracja", screenName = analyticsName))
        intentArray.add(RossneEbookActivity.newIntent(this))
        startActivities(intentArray.toTypedArray())
    }

    companion object {
        /**
         * DASHBOARD_CARD_ID is only written here, and this class never reads it back.
         */
        fun prepareIntent(context: Context, showSummary: Boolean = true, dashboardCardId: String? = null) = Intent(context, RossneRegistrationActivity::class.java).apply {
            putExtra(SHOW_SUMMARY, showSummary)
            putExtra("DASHBOARD_CARD_ID", dashboardCardId)
        }

        /**
         * Unlike prepareIntent, a card id is required here, and the launch uses the scene
         * transition from options.
         */
        fun startActivity(activity: Activity, showSummary: Boolean = true, dashboardCardId: String) {
            activity.startActivityWithTransition(
                    prepareIntent(activity, showSummary, dashboardCardId),
                    options(activity)
            )
        }

        /**
         * The platform declares toBundle as nullable, and the non-null assertion throws if it
         * returns null.
         */
        fun options(activity: Activity) = ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()!!
    }
}
