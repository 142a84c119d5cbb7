/*
 * Shows the loyalty-programme settings screen: a list of children built from the view model's
 * profile, a newsletter switch, and buttons for sharing benefits, removing children, resigning and
 * opening the regulations. Child screens are started through one shared result launcher. A
 * successful result marks the caller for refresh and reloads the settings. A resign result is
 * passed straight back to the caller. View-state changes from the view model drive the progress
 * indicator, snackbars and the account-linking screens.
 */
package pl.com.ralmetra.centauros.rossne2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RegulationsLinkDownloadUseCase
import pl.com.ralmetra.centauros.basic.extensions.ActionView
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.crm.enums.UserStatus
import pl.com.ralmetra.centauros.crm.model.Kid
import pl.com.ralmetra.centauros.databinding.ActivityRossneSettingsBinding
import pl.com.ralmetra.centauros.rossne.RossneAddBabyActivityV6
import pl.com.ralmetra.centauros.rossne.RossneChangeStatusActivityV6
import pl.com.ralmetra.centauros.rossne.RossneExpectingBabyAddActivityV6
import pl.com.ralmetra.centauros.rossne.RossneKidRemoveActivity
import pl.com.ralmetra.centauros.rossne.RossneLinkAccountActivityV6
import pl.com.ralmetra.centauros.rossne.RossneLinkAccountSummaryActivityV6
import pl.com.ralmetra.centauros.rossne.RossneResignActivityV6
import pl.com.ralmetra.centauros.rossne.fragment.RossneKidRemoveFragment
import pl.com.ralmetra.centauros.rossne2.adapters.settings.RossneSettingsKidsAdapter
import pl.com.ralmetra.centauros.rossne2.adapters.settings.RossneSettingsKidsAdapter.ButtonHolder
import pl.com.ralmetra.centauros.rossne2.adapters.settings.RossneSettingsKidsAdapter.KidHolder
import pl.com.ralmetra.centauros.rossne2.adapters.settings.RossneSettingsKidsAdapter.PregnantHolder
import pl.com.ralmetra.centauros.rossne2.adapters.settings.RossneSettingsKidsAdapter.RossneSettingsAdapterListener
import pl.com.ralmetra.centauros.rossne2.viewHolders.settings.RossneSettingsButtonViewHolder.RossneSettingsButtonType
import pl.com.ralmetra.centauros.rossne2.viewHolders.settings.RossneSettingsButtonViewHolder.RossneSettingsButtonType.ADD_PREGNANT_KID
import pl.com.ralmetra.centauros.rossne2.viewHolders.settings.RossneSettingsButtonViewHolder.RossneSettingsButtonType.ADD_REGULAR_KID
import pl.com.ralmetra.centauros.rossne2.viewModels.RossneSettingsViewModel
import pl.com.ralmetra.centauros.rossne2.viewModels.RossneSettingsViewModel.RossneSettingsViewState
import javax.inject.Inject

@AndroidEntryPoint
class RossneSettingsActivity : Hilt_RossneSettingsActivity<RossneSettingsViewModel>() {

    /**
     * Assigned in onCreate before super.onCreate, so every later callback can use it.
     */
    lateinit var binding: ActivityRossneSettingsBinding

    /**
     * Zero because the layout comes from the view binding inflated in onCreate, not from a
     * resource id.
     */
    override val layoutId: Int = 0
    override val analyticsName: String = "Rossne 2.0 settings"
    override val viewModelClass = RossneSettingsViewModel::class.java

    /**
     * Set after any successful child-screen result; onBackPressed reads it to tell the caller to
     * reload.
     */
    private var refreshPreviousActivity = false

    @Inject
    lateinit var regulationsLinkDownloadUseCase: RegulationsLinkDownloadUseCase

    /**
     * Lazy, so the listener is built on first use, after the activity and its view model exist.
     */
    val adapter by lazy {
        RossneSettingsKidsAdapter(object : RossneSettingsAdapterListener {
            override fun switchStatus(kid: Kid) {
                // Nothing is launched while settings data or its loyalty profile is still null, so
                // taps before loading finishes do nothing.
                viewModel.rossneSettingsData?.userLoyaltyProfile?.let {
                    resultLauncher.launch(RossneChangeStatusActivityV6.newIntent(context, it))
                }
            }

            override fun onClickAddKidButton(buttonType: RossneSettingsButtonType) {
                viewModel.rossneSettingsData?.userLoyaltyProfile?.let {
                    when (buttonType) {
                        ADD_REGULAR_KID -> resultLauncher.launch(RossneAddBabyActivityV6.newIntent(context, it))
                        ADD_PREGNANT_KID -> resultLauncher.launch(RossneExpectingBabyAddActivityV6.newIntent(context, it))
                    }
                }
            }
        })
    }

    /**
     * Registered in the property initializer, i.e. during construction, which AndroidX requires to
     * happen before the activity reaches STARTED.
     */
    var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when {
                // RESULT_OK and the fragment's KID_REMOVE code are handled the same way: show any
                // message and reload the settings.
                it.resultCode == RESULT_OK || it.resultCode == RossneKidRemoveFragment.KID_REMOVE -> {
                    it.data?.let { data ->
                        val info = data.getStringExtra("MESSAGE").orEmpty()
                        val isPositive = data.getBooleanExtra("POSITIVE", false)

                        // Only a non-empty message flagged positive gets the positive snackbar.
                        // Every other case, including an empty message or a missing POSITIVE
                        // extra, goes to the negative one.
                        if (info.isNotEmpty() && isPositive) {
                            TSnackBarHelper.showPositive(binding.root, info)
                        } else {
                            TSnackBarHelper.showNegative(binding.root, info)
                        }
                    }

                    // Runs whether or not the result carried data, so even a result with no
                    // message triggers the refresh and the reload.
                    refreshPreviousActivity = true
                    viewModel.getRossneSettingsData()
                }
                // Resignation closes this screen too and forwards ROSSNE_SETTINGS_RESIGN to
                // whoever opened it.
                it.resultCode == RossneKidRemoveFragment.RESIGN -> {
                    val data = Intent()
                    data.putExtra(REQUEST_CODE, ROSSNE_SETTINGS_RESIGN)
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
                else -> {
                    // ignore
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityRossneSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The content view is set before super.onCreate, so any setup the superclass runs from
        // onCreate already sees the binding.
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        setupToolbar()
        observeViewModel()

        binding.kidRv.adapter = adapter

        // The regulations link loads in a coroutine tied to this activity's lifecycle. If loading
        // throws, the button stays disabled. A null link opens ActionView with an empty string.
        lifecycleScope.launchWhenCreated {
            try {
                val link = regulationsLinkDownloadUseCase.getRegulationsLink("7c42fcd6-65b5-4680-8d7f-989250931876")
                binding.regulation.isEnabled = true
                binding.regulation.setOnClickListener {
                    startActivity(ActionView(link.orEmpty()))
                }
            } catch (error: Exception) {
                binding.regulation.isEnabled = false
            }
        }

        binding.shareBenefits.setOnClickListener {
            viewModel.checkInvitation()
        }

        binding.removeKids.setOnClickListener {
            resultLauncher.launch(RossneKidRemoveActivity.prepareIntent(context))
        }

        binding.resign.setOnClickListener {
            resultLauncher.launch(RossneResignActivityV6.newIntent(context))
        }

        // Called last, after the observers are attached, so the first emitted state and profile
        // are not missed.
        viewModel.getRossneSettingsData()
    }

    private fun observeViewModel() {
        // Every state except Loading hides the progress indicator. Unknown states are ignored and
        // leave it as it was.
        viewModel.viewState.observe(this) {
            when (it) {
                is RossneSettingsViewState.Loading -> {
                    binding.progress.show()
                }
                is RossneSettingsViewState.ShowError -> {
                    binding.progress.hide()
                    // An error without a message only stops the progress indicator and shows no
                    // snackbar.
                    if (!it.message.isNullOrEmpty()) {
                        TSnackBarHelper.showNegative(binding.root, it.message)
                    }
                }
                is RossneSettingsViewState.LinkAccount -> {
                    binding.progress.hide()
                    startActivity(RossneLinkAccountActivityV6.newIntent(context))
                }
                is RossneSettingsViewState.LinkedAccount -> {
                    binding.progress.hide()
                    startActivity(RossneLinkAccountActivityV6.newIntent(context, it.email))
                }
                is RossneSettingsViewState.LinkAccountSummary -> {
                    binding.progress.hide()
                    startActivity(RossneLinkAccountSummaryActivityV6.newIntent(context, it.email))
                }
                is RossneSettingsViewState.NewsletterAccepted -> {
                    binding.progress.hide()
                    TSnackBarHelper.showPositive(binding.root, getString(R.string.rossne_add_newsletter))
                }
                is RossneSettingsViewState.NewsletterResign -> {
                    binding.progress.hide()
                    TSnackBarHelper.showPositive(binding.root, getString(R.string.rossne_remove_newsletter))
                }
                else -> {}
            }
        }

        viewModel.rossneProfile.observe(this) {
            it?.let {
                binding.progress.hide()

                val content: MutableList<BaseHolder> = mutableListOf()

                // find takes only the first expecting-child entry, so at most one PregnantHolder
                // heads the list.
                it.kids.find { k -> k.status == UserStatus.IN_ROSSNE_CIAZA }?.let { p ->
                    content.add(PregnantHolder(p))
                }

                val kids = it.kids.filter { f -> f.status == UserStatus.IN_ROSSNE }

                if (kids.isNotEmpty()) {
                    kids.map { k ->
                        content.add(KidHolder(k))
                    }
                }

                // The add-expecting button appears only when there is no PregnantHolder. Example:
                // no expecting entry and two regular kids with maxKids 2 gives [Kid, Kid,
                // ADD_PREGNANT_KID].
                if (!content.any { a -> a is PregnantHolder }) {
                    content.add(ButtonHolder(ADD_PREGNANT_KID))
                }

                // Example: one expecting entry and two regular kids with maxKids 3 gives
                // [Pregnant, Kid, Kid, ADD_REGULAR_KID]. At three regular kids the add button is
                // dropped.
                if (kids.size < it.maxKids) {
                    content.add(ButtonHolder(ADD_REGULAR_KID))
                }

                adapter.submitList(content)
            }

            // Runs on every profile emission, even a null one. Removing the earlier observers
            // first keeps exactly one newsletter observer active.
            viewModel.newsletterInfo.removeObservers(this)
            viewModel.newsletterInfo.observe(this) { agreement ->
                agreement?.let {
                    binding.progress.hide()

                    // The first callback resets the newsletter status in the view model. The
                    // second subscribes or unsubscribes according to the switch's new checked
                    // state.
                    binding.newsletterSwitch.setView(
                        it,
                        supportFragmentManager,
                        {
                            viewModel.resetNewsletterStatus()
                        },
                        { isChecked ->
                            if (isChecked)
                                viewModel.subscribeNewsLetter()
                            else
                                viewModel.unsubscribeNewsLetter()
                        })
                }
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    override fun onBackPressed() {
        // A result is set only after a successful child-screen result. Otherwise the caller gets
        // the activity's default result.
        if (refreshPreviousActivity) {
            val i = Intent()
            i.putExtra(REQUEST_CODE, ROSSNE_SETTINGS_REFRESH)
            setResult(Activity.RESULT_OK, i)
        }

        super.onBackPressed()
    }

    companion object {
        /**
         * Extra key under which the caller receives one of the two codes below, telling it whether
         * to refresh or to handle a resignation.
         */
        const val REQUEST_CODE = "REQUEST_CODE"
        const val ROSSNE_SETTINGS_REFRESH = 7234
        const val ROSSNE_SETTINGS_RESIGN = 7421

        fun prepareIntent(context: Context): Intent {
            return Intent(context, RossneSettingsActivity::class.java)
        }

        fun start(context: Context) {
            context.startActivity(prepareIntent(context))
        }
    }
}
