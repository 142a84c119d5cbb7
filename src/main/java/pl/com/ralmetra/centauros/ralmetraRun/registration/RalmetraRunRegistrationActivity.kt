/*
 * Runs a multi-step registration screen driven by the view model's state stream. Each ViewState
 * emission sets the top banner, step labels, toolbar and back arrow, then swaps in the fragment
 * for that state. Payment data from the view model is turned into a P24 express transfer launch.
 * Its result goes back to the view model as either a payment status check or a reload of personal
 * data. Back presses go through the view model's previewStep. An optional action extra from
 * prepareIntent opens one of two results screens once the summary state is reached.
 */
package pl.com.ralmetra.centauros.ralmetraRun.registration

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.P24Helper
import pl.com.ralmetra.centauros.dashboard.presentation.crm.CrmRequiredBottomDialog
import pl.com.ralmetra.centauros.databinding.ActivityRalmetraRunRegistrationBinding
import pl.com.ralmetra.centauros.loginrequired.modal.LoginRequiredBottomDialog
import pl.com.ralmetra.centauros.ralmetraRun.payment.RalmetraRunPaymentFragment
import pl.com.ralmetra.centauros.ralmetraRun.payment.model.InitializeResponse
import pl.com.ralmetra.centauros.ralmetraRun.registration.RalmetraRunRegistrationViewModel.ViewState
import pl.com.ralmetra.centauros.ralmetraRun.registration.fragments.RalmetraRunRegistrationNotAvailableFragment
import pl.com.ralmetra.centauros.ralmetraRun.registration.fragments.RalmetraRunRegistrationStep1Fragment
import pl.com.ralmetra.centauros.ralmetraRun.registration.fragments.RalmetraRunRegistrationStep2Fragment
import pl.com.ralmetra.centauros.ralmetraRun.registration.fragments.RalmetraRunRegistrationStep3Fragment
import pl.com.ralmetra.centauros.ralmetraRun.registration.fragments.RalmetraRunRegistrationStep4Fragment
import pl.com.ralmetra.centauros.ralmetraRun.registration.fragments.RalmetraRunRegistrationSummaryFragment
import pl.com.ralmetra.centauros.ralmetraRun.registration.fragments.RalmetraRunSummaryFragment
import pl.com.ralmetra.centauros.ralmetraRun.results.RalmetraRunMyRunsActivity
import pl.com.ralmetra.centauros.ralmetraRun.results.RalmetraRunResultsActivity
import pl.welrilin.p24lib.transfer.TransferActivity

@AndroidEntryPoint
class RalmetraRunRegistrationActivity : Hilt_RalmetraRunRegistrationActivity<RalmetraRunRegistrationViewModel, ActivityRalmetraRunRegistrationBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ActivityRalmetraRunRegistrationBinding.inflate(inflater, container, false)

    override val analyticsName: String = "ralmetra run"
    override val viewModelClass = RalmetraRunRegistrationViewModel::class.java
    /**
     * Lazy, so the extra is read from the launching intent on first use and then cached for this
     * instance. A missing extra gives null.
     */
    private val action by lazy { intent.getStringExtra(ARG_ACTION) }
    /**
     * Starts as a plain Fragment so the first real state always differs in class and triggers a
     * swap. It holds the fragment last passed to changeFragment and is what
     * changeCurrentFragmentIfNecessary compares against.
     */
    var currentFragment: Fragment = Fragment()

    /**
     * Registered as a property initializer so it exists before the activity is started, as the
     * Activity Result API requires. It receives the outcome of the transfer screen launched by
     * startPayment.
     */
    private val resultLauncherP24 = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // RESULT_OK only means the transfer screen reported success. The view model is asked
            // to confirm the payment status instead of the activity assuming it.
            viewModel.checkPaymentStatus()
        } else {
            // Any other result code, including the user backing out of the transfer screen,
            // reloads personal data with the flag set to true.
            viewModel.loadPersonalData(true)
        }
    }

    override fun activityCrated() {
        setupToolbar()

        // LiveData.asFlow emits the current value when collection starts, so the latest state is
        // applied again after recreation. Each later value is handled in order on lifecycleScope.
        viewModel.viewState
            .asFlow()
            .onEach {
                // Every emission first hides the spinner. Only the Loading branch shows it again,
                // so a spinner never lingers into a step or error state.
                binding.progress.hide()
                when (it) {
                    is ViewState.ShowStep1 -> {
                        showTopBar(true)
                        binding.stepText.text = "Krok 1 z 4"
                        binding.stepTitle.text = "Sprawdź swoje dane"
                        showBackButton(false)
                        binding.toolbar.title = "Zapis na bieg Ralmetra Run"
                        // The step 1 back arrow is hidden, so the first step offers only the close
                        // item and the system back press.
                        changeCurrentFragmentIfNecessary(RalmetraRunRegistrationStep1Fragment())
                    }
                    is ViewState.ShowStep2 -> {
                        showTopBar(true)
                        binding.stepText.text = "Krok 2 z 4"
                        binding.stepTitle.text = "Formularz zapisu"
                        binding.toolbar.title = "Zapis na bieg Ralmetra Run"
                        showBackButton(true)
                        changeCurrentFragmentIfNecessary(RalmetraRunRegistrationStep2Fragment())
                    }
                    is ViewState.ShowStep3 -> {
                        showTopBar(true)
                        binding.stepText.text = "Krok 3 z 4"
                        binding.stepTitle.text = "Wybierz drogerię"
                        binding.toolbar.title = "Zapis na bieg Ralmetra Run"
                        showBackButton(true)
                        changeCurrentFragmentIfNecessary(RalmetraRunRegistrationStep3Fragment())
                    }
                    is ViewState.ShowStep4 -> {
                        showTopBar(true)
                        binding.stepText.text = "Krok 4 z 4"
                        binding.stepTitle.text = "Płatność"
                        binding.toolbar.title = "Zapis na bieg Ralmetra Run"
                        showBackButton(true)
                        changeCurrentFragmentIfNecessary(RalmetraRunRegistrationStep4Fragment())
                    }
                    is ViewState.CrmRequired -> {
                        showCrmReuiredDialog()
                    }
                    is ViewState.LoginRequired -> {
                        showLoginReuiredDialog()
                    }
                    is ViewState.ShowRegistrationSummary -> {
                        showTopBar(false)
                        showBackButton(true)
                        // The whole toolbar is hidden here. ShowSummary calls toolbar.show()
                        // explicitly because the view may arrive hidden from this or the Payment
                        // state.
                        binding.toolbar.hide()
                        changeCurrentFragmentIfNecessary(RalmetraRunRegistrationSummaryFragment())
                    }
                    is ViewState.RegistrationNoAvailable -> {
                        // showTopBar(true) runs first and then the step labels and logo are hidden
                        // again. This leaves only the banner visible, so swapping the order would
                        // show the labels.
                        showTopBar(true)
                        binding.stepText.hide()
                        binding.stepTitle.hide()
                        binding.ralmetraLogo.hide()
                        binding.text.text = "Pula zapisów na bieg została wyczerpana."
                        binding.toolbar.title = "Zapis na bieg Ralmetra Run"
                        showBackButton(false)
                        changeCurrentFragmentIfNecessary(RalmetraRunRegistrationNotAvailableFragment())
                        binding.bottomButtonsView.show()
                        // Replaces any earlier listener on the close button. Leaving this screen
                        // is the only action offered when registration is unavailable.
                        binding.closeButton.setOnClickListener { finish() }
                    }
                    is ViewState.Loading -> {
                        // Resetting to a plain Fragment makes the next state always swap its
                        // fragment in. For example, ShowStep2 → Loading → ShowStep2 would
                        // otherwise compare equal to the earlier step 2 and leave the blank
                        // fragment on screen.
                        currentFragment = Fragment()
                        changeFragment(currentFragment, null, false, null)
                        binding.progress.show()
                        showTopBar(false)
                        binding.toolbar.title = ""
                    }
                    is ViewState.ShowSummary -> {
                        showTopBar(false)
                        showBackButton(true)
                        binding.toolbar.title = "Ralmetra"
                        binding.toolbar.show()
                        // Forces onCreateOptionsMenu to run again, and that method leaves out the
                        // close item while the state is ShowSummary.
                        invalidateOptionsMenu()
                        changeCurrentFragmentIfNecessary(RalmetraRunSummaryFragment())
                        // The action is read once from the launching intent and removed from it
                        // once used, so the screen recreated (e.g. on rotation), which gets the
                        // summary state again, does not open the target screen again. Values
                        // other than the two known actions open nothing.
                        if (action != null)
                            when(action) {
                                ACTION_TYPE_TRAINING -> {
                                    startActivity(
                                        RalmetraRunMyRunsActivity.prepareIntent(this)
                                    )
                                }
                                ACTION_TYPE_RANKING -> {
                                    startActivity(
                                        RalmetraRunResultsActivity.prepareIntent(this)
                                    )
                                }
                        }
                        // Removing the extra from the intent keeps a recreated activity, which
                        // rereads the intent, from seeing the action again.
                        intent.removeExtra(ARG_ACTION)
                    }
                    is ViewState.Error -> {
                        // Errors only show a snackbar. The fragment and bars from the previous
                        // state stay as they were, and a null message falls back to a generic
                        // text.
                        TSnackBarHelper.showNegative(
                            binding.root,
                            it.msg ?: "Wystąpił błąd podczas pobierania danych"
                        )
                    }
                    is ViewState.Payment -> {
                        showTopBar(false)
                        showBackButton(false)
                        binding.toolbar.hide()
                        changeCurrentFragmentIfNecessary(RalmetraRunPaymentFragment())
                    }
                }
            }
            .launchIn(lifecycleScope)

        // Each emitted payment payload starts a new transfer flow. Its outcome comes back through
        // resultLauncherP24.
        viewModel.paymentData
            .asFlow()
            .onEach {
                startPayment(it)
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Compares only classes, not instances. For example, ShowStep3 emitted twice keeps the
     * existing step 3 fragment and its entered state, while a different step class replaces it.
     */
    private fun changeCurrentFragmentIfNecessary(newFragment: Fragment) {
        if (currentFragment::class.java != newFragment::class.java) {
            currentFragment = newFragment
            changeFragment(currentFragment, null, false, null)
        }
    }

    private fun showLoginReuiredDialog() {
        binding.stepText.text = ""
        binding.stepTitle.text = ""
        // If the dialog is dismissed by back or reports failure, the activity finishes. On
        // success, personal data is reloaded with the flag false so the state flow can move on.
        LoginRequiredBottomDialog().also {
            it.setBackPress(
                onBackPress = {
                    finish()
                }
            )
            it.setSuccess(
                onSuccess = {
                    viewModel.loadPersonalData(false)
                }
            )
            it.setFail(
                onFail = {
                    finish()
                }
            )
        }.show(supportFragmentManager, "login_required")
    }

    private fun showCrmReuiredDialog() {
        binding.stepText.text = ""
        binding.stepTitle.text = ""
        // Handles the CRM-required state the same way as the login dialog: back or fail finishes
        // the activity, and success reloads personal data with the flag false.
        CrmRequiredBottomDialog().also {
            it.setBackPress(
                onBackPress = {
                    finish()
                }
            )
            it.setSuccess(
                onSuccess = {
                    viewModel.loadPersonalData(false)
                }
            )
            it.setFail(
                onFail = {
                    finish()
                }
            )
        }.show(supportFragmentManager, "crm_required")
    }

    private fun showBackButton(show: Boolean) {
        // Both flags are set together so the home arrow is never visible without being clickable
        // or the reverse. Nothing happens if no support action bar is set yet.
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(show)
            setHomeButtonEnabled(show)
        }
    }

    /**
     * Groups the logo, step text, step title and banner so every state toggles them together.
     * Branches that need a partial view hide items after calling this.
     */
    private fun showTopBar(show: Boolean) {
        if (show) {
            binding.ralmetraLogo.show()
            binding.stepText.show()
            binding.stepTitle.show()
            binding.topBanner.show()
        } else {
            binding.stepText.hide()
            binding.stepTitle.hide()
            binding.topBanner.hide()
            binding.ralmetraLogo.hide()
        }
    }

    /**
     * Must run before any state is handled, since showBackButton works through supportActionBar
     * and does nothing while it is null. Individual states then override the initial back arrow
     * and title.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = "Zapis na bieg Ralmetra Run"
        }
    }

    /**
     * Reads the view model's current state at inflation time, so the menu only changes after
     * invalidateOptionsMenu. In ShowSummary no close item is inflated, and every other state gets
     * menu_close.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return when {
            viewModel.viewState.value is ViewState.ShowSummary -> { super.onCreateOptionsMenu(menu) }
            else -> {
                menuInflater.inflate(R.menu.menu_close, menu)
                super.onCreateOptionsMenu(menu)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            // Closing finishes the activity. Other item ids, including the home arrow, are left to
            // the superclass.
            R.id.close_screen -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // previewStep decides whether back leaves the screen. When it returns false the press is
        // consumed and the activity stays open.
        if(viewModel.previewStep()) {
            super.onBackPressed()
        }
    }

    private fun startPayment(data: InitializeResponse) {
        // The transfer is built from the register URL returned by payment initialization and
        // launched through the result launcher rather than startActivity, so its outcome is
        // delivered back.
        val p24Payment = P24Helper().createPaymentByUrl(data.paymentRegisterUrl)
        val intent = TransferActivity.getIntentForExpress(activity, p24Payment)
        resultLauncherP24.launch(intent)
    }

    companion object {
        const val ARG_ACTION = "action"
        const val ACTION_TYPE_TRAINING = "training"
        const val ACTION_TYPE_RANKING = "ranking"
        /**
         * The action may be null, which stores no usable value, so the summary state opens
         * nothing. Only ACTION_TYPE_TRAINING and ACTION_TYPE_RANKING lead to a follow-up screen.
         */
        fun prepareIntent(context: Context, action: String?): Intent {
            return Intent(context, RalmetraRunRegistrationActivity::class.java).apply {
                putExtra(ARG_ACTION, action)
            }
        }
    }
}
